package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Gallery;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void launcherOpensGalleryWithEveryWallpaper() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        Intent start = new Intent(launch).setClassName(app, found.get(0).activityInfo.name);
        eagle activity = (eagle) Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(android.app.Activity.class), start).setup().get();
        Gallery gallery = activity.findViewById(R.id.indicator);
        assertEquals(activity.getResources().getStringArray(R.array.deveshwar).length, gallery.getAdapter().getCount());
    }
}

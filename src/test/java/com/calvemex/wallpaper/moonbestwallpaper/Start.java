/*
 * Test helpers shared across the suite. launcher resolves the manifest's LAUNCHER activity, builds
 * eagle through create, start and resume with that intent, and drains the main looper. idle runs
 * whatever the main looper has queued. prefs opens the private "madanadefendants" file the app
 * writes its settings and counters to. today gives the date part of dispatch's daily counter keys.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Starts the app as its launcher does, and runs what waits on the main looper. */
final class Start {

    static ActivityController<eagle> launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // The query is limited to this package, so only the app's own launcher entries count.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must be declared; none or several fails here.
        assertEquals(1, found.size());
        main.setClassName(app, found.get(0).activityInfo.name);
        ActivityController<eagle> controller = Robolectric.buildActivity(eagle.class, main).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs only tasks already due on the main looper; delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("madanadefendants", Context.MODE_PRIVATE);
    }

    /** Today's key part, as dispatch writes it into its daily counters. */
    static String today() {
        // java.sql.Date prints YYYY-MM-DD in the default time zone, and removing the dashes gives
        // YYYYMMDD.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }
}

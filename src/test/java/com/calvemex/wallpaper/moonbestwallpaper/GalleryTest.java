/*
 * Launches the eagle gallery and checks that settings load, that browsing previews the chosen
 * image, and the set, share and save actions. It also covers the Dexter permission path and the
 * interstitial after many thumbnails. setUp makes AsyncTasks run inline on the calling thread, but
 * their posts to the main looper still need Start.idle. Expected images are decoded straight from
 * resources by the name in the deveshwar array and compared with sameAs against the preview
 * ImageView or the shadow WallpaperManager. A successful set or save starts merge and writes
 * "treating"; a failed or denied one does neither.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void decodeInPlace() {
        // Background work then runs on the calling thread at once, so a decode or file write is
        // done before the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static Bitmap wallpaper(eagle activity, int position) {
        String name = activity.getResources().getStringArray(R.array.deveshwar)[position];
        // The resource type passed to getIdentifier is the "december" pref, so the lookup only
        // works after the launcher stored it.
        int id = activity.getResources().getIdentifier(name, Start.prefs().getString("december", ""), activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private static Bitmap preview(eagle activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.authored)).getDrawable()).getBitmap();
    }

    private static Gallery select(eagle activity, int position) {
        Gallery gallery = activity.findViewById(R.id.indicator);
        // Idling lets the gallery's selection callback run and swap the preview before the test
        // reads it.
        gallery.setSelection(position);
        Start.idle();
        return gallery;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherLoadsSettingsAndFillsGallery() {
        eagle activity = Start.launcher().get();
        SharedPreferences prefs = Start.prefs();
        // Each listed key must be non-empty once the launch has loaded the settings.
        for (String key : new String[]{"agri", "argus", "arise", "baggage", "banjo", "beam", "bender", "beware", "blender",
                "bulk", "capture", "checks", "chellapan", "chudamani", "close", "coast", "completely", "convince", "coordinate",
                "crochet", "cross11", "cross12", "cross13", "cross14", "cross15", "cross16", "cross21", "cross22", "cross23",
                "cross24", "cross25", "cross26", "cross31", "cross32", "cross33", "cross34", "cross35", "cross36", "cylinders",
                "december", "dedicated", "defeat", "deputy", "enacted", "engagement", "exotic", "film", "gaza", "grounds",
                "hitchcock", "husbands", "improve", "inquire", "irrigation", "jason", "jeanne", "kanvar", "khan", "kramer", "lois",
                "ludwig", "madison", "martanda", "neck", "norton", "painted", "pearls", "premier", "promotion", "ranged", "reducing",
                "resale", "rows", "runs", "seam", "shallow", "sind", "sold", "sore", "spears", "spyware", "squares", "sudhakar",
                "sudhamay", "sudip", "suketu", "sumedh", "supplied", "surfing", "tajdar", "trilogy", "tunes", "umrao", "virtues",
                "weblogs", "zoning"})
            assertFalse(key, prefs.getString(key, "").isEmpty());
        // clear ran to its end and saved every slot's show threshold, within 1..beware
        long bound = Long.parseLong(prefs.getString("beware", ""));
        // The threshold is stored under "chemicals" plus the slot's name from prefs. Each must lie
        // in 1..beware; a missing one reads 0 and fails.
        for (String slot : new String[]{"sumedh", "neck", "blender", "chellapan", "spears", "madison", "completely", "lois",
                "bender", "zoning", "umrao", "crochet", "coordinate", "coast", "resale", "agri", "banjo", "jeanne"}) {
            long threshold = prefs.getLong("chemicals" + prefs.getString(slot, ""), 0);
            assertTrue(slot, threshold >= 1 && threshold <= bound);
        }
        Gallery gallery = activity.findViewById(R.id.indicator);
        assertEquals(activity.getResources().getStringArray(R.array.deveshwar).length, gallery.getAdapter().getCount());
        // At least three items are needed because the tests below select position 2.
        assertTrue(gallery.getAdapter().getCount() >= 3);
        assertTrue(preview(activity).sameAs(wallpaper(activity, 0)));
    }

    @Test
    public void browsingShowsTheSelectedWallpaper() {
        eagle activity = Start.launcher().get();
        select(activity, 2);
        assertTrue(preview(activity).sameAs(wallpaper(activity, 2)));
        assertFalse(preview(activity).sameAs(wallpaper(activity, 0)));
    }

    /**
     * Clicking heaven opens the choice dialog; the chosen button must dismiss it once the looper
     * runs.
     */
    private Dialog choose(eagle activity, int button) {
        activity.findViewById(R.id.heaven).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        Start.idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void setPutsTheWallpaperOnTheChosenScreens() {
        eagle activity = Start.launcher().get();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        SharedPreferences prefs = Start.prefs();

        // close sets no wallpaper, starts nothing and leaves the "vegetables" counter at 0.
        choose(activity, R.id.close);
        assertNull(nextStarted());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(0, prefs.getLong("vegetables", 0));

        select(activity, 1);
        // Home sets only the system wallpaper; the lock one stays unset.
        choose(activity, R.id.home_screen);
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(wallpaper(activity, 1)));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(merge.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(prefs.getString("sudhamay", ""), prefs.getString("treating", ""));

        select(activity, 2);
        // Lock then sets only the lock wallpaper, and the system one keeps image 1 from the step
        // before.
        choose(activity, R.id.lock_screen);
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(wallpaper(activity, 2)));
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(wallpaper(activity, 1)));
        assertEquals(merge.class.getName(), nextStarted().getComponent().getClassName());

        select(activity, 0);
        choose(activity, R.id.home_and_lock_screen);
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(wallpaper(activity, 0)));
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(wallpaper(activity, 0)));
        assertEquals(merge.class.getName(), nextStarted().getComponent().getClassName());
        // The three successful sets bring "vegetables" and "souvenir" to 3 each; the earlier close
        // added nothing.
        assertEquals(3, prefs.getLong("vegetables", 0));
        assertEquals(3, prefs.getLong("souvenir", 0));
    }

    @Test
    public void shareSendsTheJpegThroughAChooser() {
        eagle activity = Start.launcher().get();
        // Granting storage up front skips the Dexter request, so the first started intent is the
        // chooser.
        shadowOf(app).grantPermissions(STORAGE);
        activity.findViewById(R.id.layered).performClick();
        Start.idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a MediaStore image URI, not a file path.
        assertTrue(String.valueOf(stream), String.valueOf(stream).startsWith("content://media/external/images/media/"));
    }

    private File saved(eagle activity, int position) {
        SharedPreferences prefs = Start.prefs();
        // The saved name is "shallow" with its spaces removed, then "kanvar", the wallpaper's
        // resource name and "sold". The file goes in the public Downloads folder.
        String name = prefs.getString("shallow", "").replace(" ", "") + prefs.getString("kanvar", "")
                + activity.getResources().getStringArray(R.array.deveshwar)[position] + prefs.getString("sold", "");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void saveWritesTheJpegToDownloads() throws Exception {
        eagle activity = Start.launcher().get();
        shadowOf(app).grantPermissions(STORAGE);
        select(activity, 2);
        activity.findViewById(R.id.counselors).performClick();
        Start.idle();
        File file = saved(activity, 2);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker, so the file was written as JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(wallpaper(activity, 2).getWidth(), written.getWidth());
        SharedPreferences prefs = Start.prefs();
        // On success "treating" holds the "supplied" prefix plus the saved file name.
        assertEquals(prefs.getString("supplied", "") + file.getName(), prefs.getString("treating", ""));
        assertEquals(merge.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void saveWritesNothingWhenPermissionsAreDenied() {
        eagle activity = Start.launcher().get();
        activity.findViewById(R.id.counselors).performClick();
        Start.idle();
        Intent ask = nextStarted();
        // Without grants the save goes through Dexter, which starts its own activity to ask.
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup();
        Start.idle();
        // Denying both permissions must leave the save undone: no file, and no merge start in the
        // queue.
        dexter.get().onRequestPermissionsResult(42, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Start.idle();
        assertFalse(saved(activity, 0).exists());
        // Drains every queued intent, so no merge start can hide behind another one.
        for (Intent started = nextStarted(); started != null; started = nextStarted())
            assertFalse(String.valueOf(started.getComponent()).contains(merge.class.getName()));
    }

    @Test
    public void saveThatCannotWriteRecordsNothing() {
        eagle activity = Start.launcher().get();
        shadowOf(app).grantPermissions(STORAGE);
        File inTheWay = saved(activity, 0);
        // A directory at the target path makes the JPEG write fail. The directory must survive,
        // "treating" stays empty and merge doesn't start.
        assertTrue(new File(inTheWay, "kept").mkdirs());
        activity.findViewById(R.id.counselors).performClick();
        Start.idle();
        assertTrue(inTheWay.isDirectory());
        assertEquals("", Start.prefs().getString("treating", ""));
        for (Intent started = nextStarted(); started != null; started = nextStarted())
            assertFalse(String.valueOf(started.getComponent()).contains(merge.class.getName()));
    }

    @Test
    public void browsingPastThirtyTwoThumbnailsShowsAnInterstitial() {
        ActivityController<eagle> controller = Start.launcher();
        eagle activity = controller.get();
        SharedPreferences prefs = Start.prefs();
        String slot = prefs.getString("jeanne", ""), total = prefs.getString("defeat", "");
        assertNotNull(dispatch.admobInterstitial);
        Gallery gallery = activity.findViewById(R.id.indicator);
        // Each getView call counts one thumbnail. Starting from the count the launch already
        // reached, this loop brings it to 32 without a show.
        for (int i = activity.viewCount; i < 32; i++)
            gallery.getAdapter().getView(0, null, (ViewGroup) gallery);
        assertEquals(0, dispatch.loadsToday(activity, slot));
        // The 33rd view shows the interstitial from the "jeanne" slot. It counts once for that
        // slot and once in the "defeat" total, and the shown ad is cleared.
        gallery.getAdapter().getView(0, null, (ViewGroup) gallery);
        Start.idle();
        assertEquals(1, dispatch.loadsToday(activity, slot));
        assertEquals(1, dispatch.loadsToday(activity, total));
        assertEquals(prefs.getString("capture", ""), prefs.getString("denied", ""));
        assertNull(dispatch.admobInterstitial);

        // back in the gallery, its second resume loads the next ad
        controller.pause().resume();
        Start.idle();
        assertNotNull(dispatch.admobInterstitial);
    }
}

/*
 * Tests the merge follow-up screen and the conscious list it can open. open() presets
 * "set_or_save_count" to one less than the wanted launch; the screen raises that counter as it
 * starts and picks its mode from it and from the "surrounds" rating flag. Expected texts and links
 * are read from prefs the launcher filled, not written out here. Started intents come from the
 * shadow application's queue, which setUp clears. After each action the tests check that "denied"
 * holds the key of that action. Resuming the screen checks this value to decide whether to close
 * or reload its ad.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * Started intents are queued on this application's shadow, so nextStarted reads them from
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void openGallery() {
        // Launching fills the settings in prefs that every expected text and link below is read
        // from.
        Start.launcher();
        prefs = Start.prefs();
        // Drops intents queued during the launch, so nextStarted sees only what the test itself
        // triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Opens the follow-up screen as its launch-th start. */
    private ActivityController<merge> open(long launch) {
        prefs.edit().putLong("set_or_save_count", launch - 1).apply();
        ActivityController<merge> controller = Robolectric.buildActivity(merge.class).setup();
        Start.idle();
        return controller;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Makes the store app (the package named by sudip) resolve the store link of packageName. */
    private void installStore(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        // Both package fields get the "sudip" value, so the resolved store activity reports that
        // package as its component.
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = prefs.getString("sudip", "");
        // Only this exact view intent ("baggage" prefix plus the package) resolves to the store
        // app; any other link still has no handler.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("baggage", "") + packageName));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(link, info);
    }

    /**
     * Exactly one intent must have started: a link aimed at the store package, with nothing queued
     * after it.
     */
    private void assertOpensStoreApp(String packageName) {
        Intent store = nextStarted();
        assertEquals(prefs.getString("sudip", ""), store.getComponent().getPackageName());
        assertEquals(prefs.getString("baggage", "") + packageName, store.getDataString());
        assertNull(nextStarted());
    }

    /**
     * With no store app resolving the link, the screen opens a plain view intent built from the
     * "squares" prefix.
     */
    private void assertOpensWeb(String packageName) {
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(prefs.getString("squares", "") + packageName, web.getDataString());
        assertNull(nextStarted());
    }

    @Test
    public void launchCountAndRatingPickTheMode() {
        // With no rating yet, launches 1 to 4 run rate, redirect, rate, more apps, going by the
        // keys each later test clicks through.
        String[] cycle = {"norton", "irrigation", "norton", "khan"};
        for (int launch = 1; launch <= 4; launch++) {
            merge screen = open(launch).get();
            assertEquals(prefs.getString(cycle[launch - 1], ""), text(screen, R.id.franklin));
            // The carmen view is shown only on odd launches.
            assertEquals(launch % 2 == 1 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.carmen).getVisibility());
            assertEquals(launch, prefs.getLong("set_or_save_count", 0));
        }
        // once rated, launches alternate between redirect and more apps
        prefs.edit().putLong("surrounds", 1).apply();
        // After a rating, launch 5 gives the redirect text and launch 6 the more-apps text, so
        // rate drops out of the cycle.
        assertEquals(prefs.getString("irrigation", ""), text(open(5).get(), R.id.franklin));
        assertEquals(prefs.getString("khan", ""), text(open(6).get(), R.id.franklin));
        // with ads off and no rating yet, rate is forced and the privacy button hidden
        prefs.edit().putLong("surrounds", 0).apply();
        // adsEnabled is a static on dispatch, so this flag stays set for whatever runs after it in
        // the process.
        dispatch.adsEnabled = false;
        // Launch 2 would be redirect, but with ads off and no rating the screen forces rate
        // instead.
        merge forced = open(2).get();
        assertEquals(prefs.getString("norton", ""), text(forced, R.id.franklin));
        assertEquals(View.GONE, forced.findViewById(R.id.optimized).getVisibility());
    }

    @Test
    public void rateAsksForReviewAndOpensTheStoreOnce() {
        // No store app is installed yet, so the rate click falls back to the web link for the
        // app's own package.
        merge screen = open(1).get();
        screen.findViewById(R.id.mulkraj).performClick();
        Start.idle();
        assertOpensWeb(app.getPackageName());
        assertEquals(1, prefs.getLong("surrounds", 0));
        assertEquals(prefs.getString("convince", ""), prefs.getString("denied", ""));
        // After rating, the privacy button becomes a BACK button, and the rate, carmen and
        // mode-text views are hidden.
        Button back = screen.findViewById(R.id.optimized);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("BACK", back.getText().toString());
        for (int gone : new int[]{R.id.mulkraj, R.id.carmen, R.id.franklin})
            assertEquals(View.GONE, screen.findViewById(gone).getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());

        // The rating is cleared and a store app is made to resolve the link, so the same click now
        // opens the store app instead of the web.
        installStore(app.getPackageName());
        prefs.edit().putLong("surrounds", 0).apply();
        open(1).get().findViewById(R.id.mulkraj).performClick();
        Start.idle();
        assertOpensStoreApp(app.getPackageName());
    }

    @Test
    public void redirectOpensThePrefixThatFitsTheToken() {
        // Redirect builds its link from "premier" at click time, so changing the pref between
        // clicks changes the target.
        merge screen = open(2).get();
        prefs.edit().putString("premier", "4815162342").apply();
        screen.findViewById(R.id.mulkraj).performClick();
        // An all-digit token takes the "jason" prefix; the dotted token below takes the "suketu"
        // prefix.
        assertEquals(prefs.getString("jason", "") + "4815162342", nextStarted().getDataString());
        assertEquals(prefs.getString("convince", ""), prefs.getString("denied", ""));
        prefs.edit().putString("premier", "moon.maker").apply();
        screen.findViewById(R.id.mulkraj).performClick();
        assertEquals(prefs.getString("suketu", "") + "moon.maker", nextStarted().getDataString());
    }

    @Test
    public void moreAppsListsTheRowsAndOpensTheirLinks() {
        // Launch 4 is more apps; its click starts conscious, and the test relaunches that activity
        // from the same intent.
        open(4).get().findViewById(R.id.mulkraj).performClick();
        Intent start = nextStarted();
        assertEquals(conscious.class.getName(), start.getComponent().getClassName());
        // Only the "surfing" package's link resolves to the store app, so the first row opens the
        // store and the second row falls back to the web.
        installStore(prefs.getString("surfing", ""));
        conscious list = Robolectric.buildActivity(conscious.class, start).setup().get();
        assertEquals(prefs.getString("painted", ""), prefs.getString("denied", ""));
        assertEquals(prefs.getString("enacted", ""), text(list, R.id.naasih));
        // The eight rows each pair a title view with a second view. Titles come from the eight
        // pref keys in order, and every second view shows the "promotion" text.
        int[][] rows = {{R.id.mirror, R.id.grill}, {R.id.adversely, R.id.carpenter}, {R.id.payas, R.id.arrive},
                {R.id.donald, R.id.rahul}, {R.id.telling, R.id.gadget}, {R.id.localized, R.id.drink},
                {R.id.browne, R.id.clinical}, {R.id.risky, R.id.snoop}};
        String[] titles = {"tajdar", "ranged", "exotic", "pearls", "deputy", "spyware", "improve", "runs"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(prefs.getString(titles[i], ""), text(list, rows[i][0]));
            assertEquals(prefs.getString("promotion", ""), text(list, rows[i][1]));
        }
        list.findViewById(R.id.meetings).performClick();
        assertOpensStoreApp(prefs.getString("surfing", ""));
        list.findViewById(R.id.helpers).performClick();
        assertOpensWeb(prefs.getString("martanda", ""));
        // The screw view closes the list.
        list.findViewById(R.id.screw).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void cancelPrivacyAndComingBack() {
        merge cancelled = open(2).get();
        // Tapping the title cancels and closes the screen.
        cancelled.findViewById(R.id.title).performClick();
        assertTrue(cancelled.isFinishing());

        // privacy shows an ad when one is ready, and coming back from it closes the screen
        ActivityController<merge> controller = open(2);
        // The launcher loaded an interstitial, so privacy shows it and the screen stays open;
        // "denied" then holds "capture".
        controller.get().findViewById(R.id.optimized).performClick();
        Start.idle();
        assertFalse(controller.get().isFinishing());
        assertEquals(prefs.getString("capture", ""), prefs.getString("denied", ""));
        // Coming back from the ad with "denied" at "capture" closes the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // coming back otherwise reloads the ad; after a rate, redirect or more apps it closes
        controller = open(2);
        // Nulling the static interstitial lets the assertion below prove the resume started a
        // fresh load.
        dispatch.admobInterstitial = null;
        controller.pause().resume();
        Start.idle();
        assertFalse(controller.get().isFinishing());
        assertNotNull(dispatch.admobInterstitial);
        for (String left : new String[]{"convince", "painted"}) {
            controller = open(2);
            // Setting "denied" to the rate or more-apps key mimics having left through that
            // action, and resume then closes.
            prefs.edit().putString("denied", prefs.getString(left, "")).apply();
            controller.pause().resume();
            assertTrue(left, controller.get().isFinishing());
        }

        // with every slot over its cap, privacy shows nothing and closes the screen
        for (String slot : new String[]{"completely", "zoning", "coast"})
            prefs.edit().putLong("wired" + Start.today() + prefs.getString(slot, ""), 9999).apply();
        merge closing = open(2).get();
        closing.findViewById(R.id.optimized).performClick();
        assertTrue(closing.isFinishing());
    }
}

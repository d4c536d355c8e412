/*
 * Drives dispatch's slot choice and daily counters through a launched eagle activity. Each test
 * builds slot records in the comma format that flooding parses, calls selectAndLoad or showOrLoad,
 * and then runs Start.idle so the posted ad callbacks fire. It then reads the per-slot counts back
 * with loadsToday. setUp must launch first, because the records take their network names from
 * prefs the launcher fills. Counters are keyed by a prefix ("wired" for loads, "materials" for
 * clicks), Start.today() and the slot name, so a test can preset one to push a slot over its cap.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {

    private eagle activity;
    private SharedPreferences prefs;

    @Before
    public void openGallery() {
        activity = Start.launcher().get();
        prefs = Start.prefs();
    }

    /** A slot record: 20 loads and 5 clicks a day, first show after lynn calls, then every fading-th. */
    private String record(String network, String unit, int lynn, int fading) {
        // The network name is read from prefs so that it matches the value the launcher stored;
        // fields run load cap, click cap, an unused zero, lynn, fading, 100, network, unit.
        return "20,5,0," + lynn + "," + fading + ",100," + prefs.getString(network, "") + "," + unit;
    }

    private long shown(String slot) {
        // Reads the same counter dispatch raises on a show; a failed load pushes it to 9999 (see
        // loadFailure test).
        return dispatch.loadsToday(activity, slot);
    }

    @Test
    public void firstNetworkUnderItsCapsWins() {
        String admob = record("trilogy", "ca-app-pub-1/2", 0, 1);
        String facebook = record("weblogs", "1_2", 0, 1);
        String unity = record("sind", "7#interstitial", 0, 1);
        String total = prefs.getString("defeat", "");

        // All three slots are under their caps, so only the first is shown: "one" counts 1 and
        // "two" stays 0.
        dispatch.selectAndLoad(activity, "one", admob, "two", facebook, "three", unity, true);
        Start.idle();
        assertEquals(1, shown("one"));
        assertEquals(0, shown("two"));

        // over its load cap, the first slot passes to the second
        prefs.edit().putLong("wired" + Start.today() + "one", 20).apply();
        // "one" now has 20 loads against a cap of 20, so selection skips it and "two" gets the
        // show.
        dispatch.selectAndLoad(activity, "one", admob, "two", facebook, "three", unity, true);
        Start.idle();
        assertEquals(1, shown("two"));

        // over its click cap, the second passes to the third; a Unity show counts once
        prefs.edit().putLong("materials" + Start.today() + "two", 5).apply();
        dispatch.selectAndLoad(activity, "one", admob, "two", facebook, "three", unity, true);
        Start.idle();
        assertEquals(1, shown("two"));
        assertEquals(1, shown("three"));
        // The "defeat" counter adds up shows across all slots: one show each from "one", "two" and
        // "three" gives 3.
        assertEquals(3, shown(total));
    }

    @Test
    public void everyNthCallShowsAfterTheFirstOnes() {
        String admob = record("trilogy", "ca-app-pub-1/2", 2, 3);
        // Only one slot is given: the other two have empty names and null records, so they can't
        // be picked.
        dispatch.selectAndLoad(activity, "slot", admob, "", null, "", null, false);
        Start.idle();
        // With lynn 2 and fading 3, calls 1 and 2 skip and call 3 shows; calls 4 and 5 skip and
        // call 6 shows again. The count after each call is therefore 0,0,1,1,1,2.
        long[] expected = {0, 0, 1, 1, 1, 2};
        for (long count : expected) {
            dispatch.showOrLoad(activity, "slot", admob, "", null, "", null);
            Start.idle();
            assertEquals(count, shown("slot"));
        }
    }

    @Test
    public void loadFailureCapsTheSlotForTheDayAndMovesOn() {
        String broken = record("trilogy", "not-an-ad-unit", 0, 1);
        String facebook = record("weblogs", "1_2", 0, 1);
        dispatch.selectAndLoad(activity, "one", broken, "two", facebook, "", null, true);
        Start.idle();
        // A unit the network rejects fails its load, which sets the slot's load count to 9999,
        // over any cap for the rest of the day. The same call then moves on and shows "two".
        assertEquals(9999, shown("one"));
        assertEquals(1, shown("two"));
    }

    @Test
    public void recordsParseIntoCapsAndSchedule() {
        // Fields are trimmed, the label is lower-cased, and anything past the eighth field is
        // ignored. The third field lands in divisor and the fourth in fourthValue.
        flooding slot = new flooding(" 20, 5,1, 2, 0, 90, AdMob, ca-app-pub-1/2 ,extra");
        assertEquals(20, slot.firstValue);
        assertEquals(5, slot.secondValue);
        assertEquals(2, slot.fourthValue);
        assertEquals(1, slot.divisor);
        assertEquals(90, slot.sixthValue);
        assertEquals("admob", slot.label);
        assertEquals("ca-app-pub-1/2", slot.target);
        // Each bad record is short a field, has a non-number in a numeric field, or has a blank
        // numeric field; any of these leaves every value zero and both strings empty.
        for (String bad : new String[]{"20,5,0,0,3,100,admob", "x,5,0,0,3,100,admob,unit",
                "20,5,0,x,3,100,admob,unit", "20,5,0,0,3, ,admob,unit"}) {
            flooding empty = new flooding(bad);
            assertEquals(0, empty.firstValue + empty.secondValue + empty.divisor + empty.sixthValue);
            assertEquals("", empty.label + empty.target);
        }
    }
}

/*
 * Checks how the launcher syncs its settings with a Firebase Realtime Database node at the
 * "cylinders" plus "sore" path. The remote value maps to manaar, where good is the version and
 * begin the settings. Locally the version sits in "hanover" and the settings are stored as JSON in
 * "armed" (spin). An empty node is filled from the local settings. A node with the same version
 * changes nothing, and a higher version replaces the local settings, which the app then runs on.
 * The node is emptied after the test because the database lives as long as the process.
 */
package com.calvemex.wallpaper.moonbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    private static manaar read(DatabaseReference node) {
        // A one-slot array lets the anonymous listener hand its result back. It stays null if the
        // read is cancelled or never delivered.
        manaar[] found = new manaar[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(manaar.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the listener's callback before found[0] is read.
        Start.idle();
        return found[0];
    }

    private static spin armed(SharedPreferences prefs) {
        return new Gson().fromJson(prefs.getString("armed", ""), spin.class);
    }

    private DatabaseReference node;

    /** The remote tree lives as long as the process: leave no node for other tests. */
    @After
    public void emptyTheNode() {
        node.setValue(null);
    }

    @Test
    public void remoteNodeIsFilledAndANewerOneReplacesTheSettings() {
        Start.launcher();
        SharedPreferences prefs = Start.prefs();
        // The node is kept in a field so that emptyTheNode can clear it after the test.
        node = FirebaseDatabase.getInstance().getReference(prefs.getString("cylinders", "") + prefs.getString("sore", ""));
        long local = prefs.getLong("hanover", 0);

        // an empty remote node gets the local settings
        node.setValue(null);
        Start.launcher();
        manaar remote = read(node);
        assertEquals(local, remote.good);
        assertEquals(prefs.getString("cross11", ""), remote.begin.laos11);

        // other settings under the same version change nothing
        remote.begin.laos11 = "20,5,0,0,3,100," + prefs.getString("weblogs", "") + ",1_2";
        remote.begin.burton = 0;
        node.setValue(remote);
        Start.launcher();
        // Same version, so "hanover", the stored record and adsEnabled all stay as they were.
        assertEquals(local, prefs.getLong("hanover", 0));
        assertEquals(prefs.getString("cross11", ""), armed(prefs).laos11);
        assertTrue(dispatch.adsEnabled);

        // a newer version replaces them, and the app runs on them: burton 0 turns ads off
        remote.good = local + 1;
        node.setValue(remote);
        Start.launcher();
        assertEquals(local + 1, prefs.getLong("hanover", 0));
        assertEquals(remote.begin.laos11, armed(prefs).laos11);
        assertNotEquals(prefs.getString("cross11", ""), armed(prefs).laos11);
        assertFalse(dispatch.adsEnabled);
    }
}

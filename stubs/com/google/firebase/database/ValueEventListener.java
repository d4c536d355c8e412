// Small working replacement for the Firebase Realtime Database, which is not served here: one JSON
// tree in memory for the process.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

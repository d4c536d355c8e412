// Small working replacement for the Firebase Realtime Database, which is not served here: one JSON
// tree in memory for the process.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static void initializeApp(Context context) {
    }
}

// Small working replacement for the Firebase Realtime Database, which is not served here: one JSON
// tree in memory for the process.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

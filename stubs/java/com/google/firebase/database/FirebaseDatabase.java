// Stand-in for Firebase Realtime Database's FirebaseDatabase. No registry serves firebase-database.
// Reads go over HTTP to the server named by the system property backend.url (see
// DatabaseReference).
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The root of the database.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}

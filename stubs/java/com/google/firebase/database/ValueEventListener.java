// Stand-in for Firebase Realtime Database's ValueEventListener. No registry serves
// firebase-database. Called on the main looper.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

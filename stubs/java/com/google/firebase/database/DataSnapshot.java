// Stand-in for Firebase Realtime Database's DataSnapshot. No registry serves firebase-database.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value at the path as JSON gives it: Long for whole numbers, Double, String, Boolean,
     * Map&lt;String, Object&gt;, List&lt;Object&gt;, or null when there is nothing there.
     */
    public Object getValue() {
        return value;
    }
}

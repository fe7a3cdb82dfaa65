// Stand-in for Firebase Realtime Database's DatabaseReference. No registry serves
// firebase-database. A single-value read of a path GETs <backend.url>/<path>.json on a background
// thread and answers on the main looper: onDataChange with the JSON value there, or onCancelled
// on any failure (backend.url unset, no server, HTTP error, bad JSON).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * The child path is not checked here. The Firebase SDK throws DatabaseException for a path
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object value = toValue(JsonParser.parseString(get()));
                mainHandler.post(() -> listener.onDataChange(new DataSnapshot(value)));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.onCancelled(new DatabaseError("Read of /" + path + " failed: " + e)));
            }
        }, "DatabaseRead").start();
    }

    private String get() throws IOException {
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl == null || backendUrl.isEmpty()) {
            throw new IOException("backend.url is not set");
        }
        StringBuilder url = new StringBuilder(backendUrl.replaceAll("/+$", ""));
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                url.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
            }
        }
        url.append(path.isEmpty() ? "/.json" : ".json");
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // When a timeout expires, the listener gets onCancelled. The Firebase SDK does not fail a
        // single-value read for lack of a connection; it waits.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException e) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }
}

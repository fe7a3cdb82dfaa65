// Stand-in for Firebase Remote Config. No registry serves firebase-config. Defaults apply until a
// fetch is activated. fetchAndActivate GETs <backend.url>/remote-config.json (a JSON object of
// parameter name -> value) on a background thread, and its served values then take over from the
// defaults; the task fails, leaving the values as they were, when backend.url is unset or the
// server can't be read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, Object> defaults = Collections.emptyMap();
    private volatile Map<String, String> activated = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Accepted as is: every fetchAndActivate goes to the server, so there is no interval to keep.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Takes effect at once.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    /**
     * Completes with true once the served values are active; fails on any error.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, String> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(get()).getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
                activated = values;
                source.setResult(true);
            } catch (IOException | RuntimeException e) {
                source.setException(e);
            }
        }, "RemoteConfigFetch").start();
        return source.getTask();
    }

    /**
     * The active value's string form, else the default's, else "".
     */
    public String getString(String key) {
        String value = activated.get(key);
        if (value != null) {
            return value;
        }
        Object defaultValue = defaults.get(key);
        return defaultValue == null ? "" : String.valueOf(defaultValue);
    }

    /**
     * True only when getString gives "true" (in any case).
     */
    public boolean getBoolean(String key) {
        return "true".equalsIgnoreCase(getString(key));
    }

    private static String get() throws IOException {
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl == null || backendUrl.isEmpty()) {
            throw new IOException("backend.url is not set");
        }
        URL url = new URL(backendUrl.replaceAll("/+$", "") + "/remote-config.json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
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
}

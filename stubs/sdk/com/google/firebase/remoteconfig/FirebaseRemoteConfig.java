/*
 * Stand-in for Firebase Remote Config, which no registry this project uses serves: just the members
 * the app calls. It holds the in-app defaults the app sets; a fetch asks the backend replacement
 * (the `app.backend.origin` setting, as the app's own clients find it) for the app's config at
 * `remote-config` and activates what it answers, so every value comes from the activated config,
 * else from the defaults, as in the SDK. Without that setting there is no server, and a fetch finds
 * no newer values. The fetch runs at once on the caller's thread (the server is local).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long fetchTimeMillis = -1;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The minimum fetch interval stored here is never read, so every fetchAndActivate goes to
        // the server. The SDK would instead serve its cached values until the interval has passed.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** True when the fetched config differs from the active one and is activated, as the SDK answers. */
    public synchronized Task<Boolean> fetchAndActivate() {
        String origin = System.getProperty("app.backend.origin");
        Map<String, String> fetched = new HashMap<>();
        if (origin != null) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(origin.replaceAll("/+$", "") + "/remote-config").openConnection();
                try (InputStream in = c.getInputStream()) {
                    JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
                    for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        fetched.put(key, entries.getString(key));
                    }
                }
            } catch (Exception e) {
                lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                return Tasks.forException(e);
            }
        }
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        fetchTimeMillis = System.currentTimeMillis();
        if (origin == null || fetched.equals(active)) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        Map<String, String> values = new HashMap<>(defaults);
        values.putAll(active);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(lastFetchStatus, fetchTimeMillis);
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    /** As the SDK: "true", "1", "yes", "y" and "on" are true, anything else false. */
    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        return value != null && value.trim().toLowerCase().matches("true|1|yes|y|on");
    }

    public synchronized long getLong(String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}

/*
 * Stand-in for Firebase Remote Config, which no registry this project uses serves: just the members
 * the app calls. It holds the in-app defaults the app sets; a fetch asks the backend replacement for
 * the app's config and activates it, and each value comes from the activated config, else from the
 * defaults (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

/**
 * The fetch in these stubs never throttles, so nothing here raises this exception.
 */
public final class FirebaseRemoteConfigFetchThrottledException extends Exception {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}

/*
 * Stand-in for Firebase Remote Config, which no registry this project uses serves: just the members
 * the app calls. It holds the in-app defaults the app sets; a fetch asks the backend replacement for
 * the app's config and activates it, and each value comes from the activated config, else from the
 * defaults (see FirebaseRemoteConfig).
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number");
            }
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}

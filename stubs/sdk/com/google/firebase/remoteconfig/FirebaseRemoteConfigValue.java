/*
 * Stand-in for Firebase Remote Config, which no registry this project uses serves: just the members
 * the app calls. It holds the in-app defaults the app sets and answers every value from them, as the
 * SDK does before any fetched value is activated; a fetch finds no newer values (there is no
 * remote config server here).
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}

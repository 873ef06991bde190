/*
 * Keeps saved-place builders and a place in static fields, so screens can hand them to each other
 * without putting them in an Intent. The onActivityResult builder is a one-shot slot: its getter
 * returns the builder and clears the slot.
 */
package com.selridex.app.persistence;

public final class SavedPlaceExtrasSingleton {

    public static final SavedPlaceExtrasSingleton INSTANCE = new SavedPlaceExtrasSingleton();

    private static SavedPlace.Builder onActivityResultBuilder;
    public static SavedPlace.Builder builder;
    public static SavedPlace savedPlace;

    private SavedPlaceExtrasSingleton() {

    }

    public final void setOnActivityResultBuilder(SavedPlace.Builder builder) {
        onActivityResultBuilder = builder;
    }

    /**
     * Reading clears the slot. For example, after setting builder b, the first get returns b and a
     * second get returns null.
     */
    public final SavedPlace.Builder getOnActivityResultBuilder() {
        SavedPlace.Builder copy = onActivityResultBuilder;
        onActivityResultBuilder = null;
        return copy;
    }
}

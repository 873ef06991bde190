/*
 * Lets callers wipe any preferences store, or one key of it, without knowing which store it is.
 */
package com.selridex.app.persistence;

import androidx.annotation.NonNull;

/**
 * What every preferences store offers: dropping all its values, or the one under a key.
 */
public interface BasePreferencesManager {

    void clear();

    void remove(@NonNull String key);
}

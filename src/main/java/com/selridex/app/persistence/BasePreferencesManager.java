package com.selridex.app.persistence;

import androidx.annotation.NonNull;

/**
 * Clearing and removing values of the app's preferences file.
 */
public interface BasePreferencesManager {
    void clear();

    void remove(@NonNull String key);
}

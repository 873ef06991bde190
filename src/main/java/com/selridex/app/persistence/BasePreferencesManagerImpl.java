/*
 * Base class for preference managers. The constructor opens a private SharedPreferences file named
 * after the app_name string resource and keeps one Editor that subclasses write through. clear and
 * remove go through that editor with apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.selridex.app.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

public abstract class BasePreferencesManagerImpl implements BasePreferencesManager {
    @SuppressLint("CommitPrefEdits")
    public BasePreferencesManagerImpl(@NonNull final Context context) {
        mSharedPreferences = context.getSharedPreferences(getPreferencesFileName(context), Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static String getPreferencesFileName(@NonNull final Context context) {
        return context.getResources().getString(R.string.app_name);
    }

    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEditor;

    @Override
    public void clear() {
        mEditor.clear().apply();
    }

    @Override
    public void remove(@NonNull String key) {
        mEditor.remove(key).apply();
    }
}

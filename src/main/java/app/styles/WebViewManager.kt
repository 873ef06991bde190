/*
 * Wraps one encrypted SharedPreferences file for string and boolean values, building the master
 * key and the file lazily on first use. Each write opens an editor, stages one change and applies
 * it.
 */
package app.styles

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Stores values in encrypted shared preferences.
 *
 */
class WebViewManager(private val context: Context) {

    private val prefsName = "secure_prefs"

    // Lazy initialization ensures prefs is not re-created unnecessarily
    private val prefs: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names are encrypted with deterministic AES256_SIV, so the same name always maps to
        // the same stored entry and lookups by key work.
        EncryptedSharedPreferences.create(
            context,
            prefsName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun putString(key: String, value: String?) {
        prefs.edit().apply {
            putString(key, value)
            // Inside the scope block this apply() resolves to the editor's own method, which
            // updates memory at once and writes to disk in the background.
            apply()
        }
    }

    fun getString2(key: String, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBoolean2(key: String, defaultValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun remove(key: String) {
        prefs.edit().apply {
            remove(key)
            apply()
        }
    }
}

package settings

import android.content.SharedPreferences
import app.settings.Settings2

/**
 * [Settings2] on a SharedPreferences file (the caller chooses it, e.g. an encrypted one).
 */
class SharedPreferencesSettings(private val delegate: SharedPreferences) : Settings2 {

    override fun putString(key: String, value: String) {
        delegate.edit().putString(key, value).apply()
    }

    override fun getString(key: String): String? = delegate.getString(key, null)
}

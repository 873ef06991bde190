/*
 * Keeps an AppAuth AuthState as a JSON string in an encrypted SharedPreferences file, with
 * AES-256-SIV for names and AES-256-GCM for values under an AES-256-GCM master key. The companion
 * hands out one shared store, built lazily under a lock, and saving uses apply, so the disk write
 * can finish after the call returns.
 */
package app.auth3

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import net.openid.appauth.AuthState

class AuthStateStore(context: Context) {

    private val prefs: SharedPreferences

    /**
     * Declared above the init block, so it is already built when the init block passes it to
     * create.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    init {
        prefs = EncryptedSharedPreferences.create(
            context,
            PREF_FILENAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveAuthState(authState: AuthState) {
        prefs.edit().putString(KEY_SAVED_AUTH_STATE, authState.jsonSerializeString()).apply()
    }

    companion object {
        private const val PREF_FILENAME = "auth_state_shared_pref"
        private const val KEY_SAVED_AUTH_STATE = "auth_state"

        @Volatile
        private var instance: AuthStateStore? = null

        fun getInstance(context: Context): AuthStateStore {
            return instance ?: synchronized(this) {
                instance ?: AuthStateStore(context).also { instance = it }
            }
        }
    }
}

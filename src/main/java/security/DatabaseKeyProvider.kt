/*
 * getKey opens the encrypted preferences on every call and returns the stored key if there is one.
 * Otherwise it makes 32 random bytes and Base64-encodes them without line breaks into a
 * 44-character string. It writes that key synchronously with commit before returning it.
 * @Synchronized keeps two first calls from each creating and returning a different key.
 */
package security

import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import di.AppContextHolder
import java.security.SecureRandom

/**
 * The key of the encrypted ticket database: made at random on first use and kept in preferences
 * that the Android key store encrypts, so every later start opens the same database.
 */
object DatabaseKeyProvider {
    private const val PREF_FILENAME = "database_key_pref"
    private const val KEY_DATABASE = "database_key"

    @Synchronized
    fun getKey(): String {
        val context = AppContextHolder.appContext
        val prefs = EncryptedSharedPreferences.create(
            context,
            PREF_FILENAME,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        prefs.getString(KEY_DATABASE, null)?.let { return it }
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val key = Base64.encodeToString(bytes, Base64.NO_WRAP)
        prefs.edit().putString(KEY_DATABASE, key).commit()
        return key
    }
}

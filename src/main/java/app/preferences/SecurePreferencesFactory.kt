package app.preferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import di.AppContextHolder
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * Creates a [Settings] instance backed by encrypted SharedPreferences.
 *
 * This function:
 * 1. Retrieves the application context from the [AppContextHolder].
 * 2. Builds a secure file name using the application's package name suffixed with a custom identifier.
 * 3. Initializes or retrieves a [MasterKey] configured with an AES-256 GCM scheme.
 * 4. Uses [EncryptedSharedPreferences.create] to build an encrypted SharedPreferences instance,
 *    applying AES-SIV encryption for keys and AES-256-GCM encryption for values.
 * 5. Returns a [SharedPreferencesSettings] implementation that wraps the encrypted preferences.
 *
 * @return A [Settings] instance that securely stores data on the device.
 */
internal fun createSecurePreferences(): Settings {
    val context = AppContextHolder.appContext
    // The file name is derived from the package name, e.g. package "a.b" gives
    // "a.b_kmm_preferences"; changing it points to a different file, so values stored earlier are
    // no longer read.
    val sharedPrefsFile = "${AppContextHolder.appContext.packageName}_kmm_preferences"
    return SharedPreferencesSettings(
        delegate = EncryptedSharedPreferences.create(
            context,
            sharedPrefsFile,
            MasterKey.Builder(AppContextHolder.appContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ),
    )
}

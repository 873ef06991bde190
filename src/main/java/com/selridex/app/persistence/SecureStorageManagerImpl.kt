/*
 * Keeps the signed-in user's tokens, identity fields, wallet data, saved places and addresses as
 * key/value pairs in an encrypted SharedPreferences file, and moves values out of an older
 * preferences file when the object is built. The init block picks migrate, load or create from
 * which of the two XML files exist on disk, and every path ends with prefs assigned by
 * loadPrefsNew, which all accessors rely on. Public getters and setters wrap the private
 * getString, putString and similar helpers with fixed key names. Saved places and addresses are
 * stored as single JSON strings, so they are read whole, changed in memory and written back.
 */
package com.selridex.app.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.booking.AddressData
import com.selridex.app.persistence.analytics.PersistenceAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import json.toJson
import com.securepreferences.SecurePreferences
import logging.Logger
import java.io.File
import java.io.IOException
import java.util.Locale

class SecureStorageManagerImpl(
    private val context: Context,
    private val analytics: PersistenceAnalytics
) : SecureStorageManager {

    /**
     * The build type and flavor are baked into the two preference file names; the iteration count
     * is handed to the legacy SecurePreferences constructor.
     */
    companion object {
        const val BUILD_TYPE = "prod"
        const val APP_FLAVOR = "greatwesternrailwayProd"
        const val PREFS_OLD_ITERATION_COUNT = 10000
    }

    /**
     * Used to build absolute paths to the XML files under shared_prefs, because whether those
     * files exist decides which init branch runs.
     */
    private val dataDir = context.applicationInfo.dataDir
    private val prefsFileOld = "secure_keys_$BUILD_TYPE"
    private val prefsFileNew = "secure_prefs_$APP_FLAVOR"
    /**
     * Assigned only in loadPrefsNew; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private val prefsPathOld = File("$dataDir/shared_prefs/$prefsFileOld.xml")
    private val prefsPathNew = File("$dataDir/shared_prefs/$prefsFileNew.xml")

    /**
     * Decision table: legacy present and new missing leads to migration; new present leads to a
     * plain load, even if a legacy file is still there, which is then left untouched; neither
     * present counts as a new user.
     */
    init {
        if (prefsPathOld.exists() && !prefsPathNew.exists()) {
            Logger.info("Existing non-migrated user: Initiating preference migration.")
            performMigration()
        } else if (prefsPathNew.exists()) {
            analytics.trackPreferencesMigrationExitingUser()
            Logger.info("Existing or previously migrated user: Loading secure preferences.")
            loadPrefsNew()
        } else {
            analytics.trackPreferencesMigrationNewUser()
            Logger.info("New user: Creating secure preferences file.")
            loadPrefsNew()
        }
    }

    private fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Clears the legacy contents with a synchronous commit before deleting the file; the two
     * caught exceptions are only logged, so a failure here does not stop construction.
     */
    private fun delete(legacyPreferences: SecurePreferences) {
        try {
            legacyPreferences.edit().clear().commit()
            prefsPathOld.delete()
            Logger.info("Old prefs file '$prefsFileOld.xml' has been deleted")
        } catch (e: SecurityException) {
            Logger.error(e, "Failed to delete old prefs file '$prefsFileOld.xml'")
        } catch (e: IOException) {
            Logger.error(e, "Failed to delete old prefs file '$prefsFileOld.xml'")
        }
    }

    private fun getBoolean(key: String, def: Boolean): Boolean {
        return prefs.getBoolean(key, def)
    }

    /**
     * A default of -1 marks "never stored", which getWalletUpdateTime and
     * getRefreshTokenUpdateTime pass straight to callers.
     */
    private fun getLong(key: String, def: Long = -1L): Long {
        return prefs.getLong(key, def)
    }

    /**
     * The elvis fallback means callers always get a SavedPlaces object, empty when SAVED_PLACES is
     * missing or fromJson yields null.
     */
    private fun getSavedPlaces(): SavedPlaces {
        return SavedPlaces.fromJson(getString("SAVED_PLACES")) ?: SavedPlaces()
    }

    private fun getString(key: String, def: String? = null): String? {
        return prefs.getString(key, def)
    }

    /**
     * Keys are encrypted with deterministic AES256-SIV so a lookup by name finds the same entry
     * each time; values use AES256-GCM, under a master key obtained from MasterKeys.getOrCreate.
     */
    private fun loadPrefsNew() {
        prefs = EncryptedSharedPreferences.create(
            prefsFileNew,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns null when the legacy file is absent, which performMigration treats as nothing to
     * migrate.
     */
    private fun loadPrefsOld(): SecurePreferences? =
        if (prefsPathOld.exists()) {
            SecurePreferences(
                context,
                (-722989293).toString(),
                914621961.toString(),
                prefsFileOld,
                PREFS_OLD_ITERATION_COUNT
            )
        } else {
            null
        }

    /**
     * A false result means the legacy file had no value for that key.
     */
    private fun logKeyMigration(key: String, result: Boolean) {
        if (result) {
            Logger.info("'$key' migrated successfully")
        } else {
            Logger.info("'$key' does not exist in '$prefsFileOld.xml'")
        }
    }

    /**
     * In each step, let runs the setter only for a non-null legacy value and yields Unit, so also
     * sees non-null exactly when a value was written; for a missing user_auth_token, getString
     * gives null, let is skipped, and the log says the key does not exist.
     */
    private fun migrateKeys(legacyPreferences: SecurePreferences) {
        legacyPreferences.getString("user_auth_token", null)?.let { setUserAuthToken(it) }.also {
            logKeyMigration("user_auth_token", it != null)
        }
        legacyPreferences.getString("user_auth_refresh_token", null)?.let { setRefreshToken(it) }.also {
            logKeyMigration("user_auth_refresh_token", it != null)
        }
        legacyPreferences.getString("user_auth_email", null)?.let { setLoginEmail(it) }.also {
            logKeyMigration("user_auth_email", it != null)
        }
        legacyPreferences.getString("user_customer_id", null)?.let { setCustomerId(it) }.also {
            logKeyMigration("user_customer_id", it != null)
        }
        legacyPreferences.getString("user_signed_string", null)?.let { setSignedString(it) }.also {
            logKeyMigration("user_signed_string", it != null)
        }
        // setWallet also stamps wallet_updated_time with the current time; the next step
        // overwrites that stamp with the legacy time when one exists.
        legacyPreferences.getString("wallet", null)?.let { setWallet(it) }.also {
            logKeyMigration("wallet", it != null)
        }
        // takeIf maps the -1 sentinel to null, so an absent legacy timestamp follows the same
        // skip-and-log path as a missing string.
        legacyPreferences.getLong("wallet_updated_time", -1L)
            .takeIf { it != -1L }?.let { setWalletUpdateTime(it) }.also {
                logKeyMigration("wallet_updated_time", it != null)
            }
        legacyPreferences.getString("loaded_tickets_to_smartcard", null)?.let { setLoadedTickets(it) }
            .also { logKeyMigration("loaded_tickets_to_smartcard", it != null) }

        // Recorded once every key has been tried, even if none were found.
        analytics.trackPreferencesMigrationSuccess()
        Logger.info("Migration complete! All keys been moved to '$prefsFileNew.xml'")
    }

    private fun performMigration() {
        // Must run before migrateKeys, because the setters it calls write through prefs.
        loadPrefsNew()
        loadPrefsOld()?.let { legacyPrefs ->
            migrateKeys(legacyPrefs)
            // Runs after migrateKeys so legacy values are cleared only once they have been copied.
            delete(legacyPrefs)
        } ?: run {
            // Reached only if the legacy file is gone by the time loadPrefsOld checks it.
            Logger.info("'$prefsFileOld.xml' does not exist! Aborting migration.")
        }
    }

    /**
     * apply updates the in-memory map at once and writes to disk asynchronously; the same holds
     * for putLong, putString and remove.
     */
    private fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    private fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    private fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    private fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Called from migrateKeys to carry over the legacy timestamp unchanged.
     */
    private fun setWalletUpdateTime(time: Long) {
        putLong("wallet_updated_time", time)
    }

    /**
     * Replaces the entry when containsSavedPlace reports a match, otherwise adds it, then writes
     * the whole collection back as one JSON string.
     */
    override fun addSavedPlace(savedPlace: SavedPlace) {
        val savedPlaces = getSavedPlaces().apply {
            if (containsSavedPlace(savedPlace)) {
                replaceSavedPlace(savedPlace)
            } else {
                addSavedPlace(savedPlace)
            }
        }
        putString("SAVED_PLACES", savedPlaces.toJson())
    }

    override fun getCreatedDateTime(): String? = getString("created_DateTime")

    /**
     * The TypeToken keeps the List<AddressData> element type for Gson; a missing string makes
     * fromJson return null, which becomes an empty list.
     */
    override fun getCustomerAddressData(): List<AddressData> {
        val addressString: String? = getString("customer_address")
        val gson = Gson()
        val token = object : TypeToken<List<AddressData>>() {}.type
        return gson.fromJson<List<AddressData>>(addressString, token) ?: emptyList()
    }

    override fun getCustomerFirstName() = getString("user_customer_lastname")

    override fun getCustomerId(): String? = getString("user_customer_id")

    override fun getCustomerKey(): String? = getString("user_customer_key")

    override fun getCustomerLastName(): String? = getString("user_customer_firstname")

    override fun getLastLoginEmail(): String? = getString("user_last_auth_email")

    override fun getLoadedTickets(): String? = getString("loaded_tickets_to_smartcard")

    /**
     * Lowercased on read with a fixed locale, so the result does not depend on the device
     * language; setLoginEmail stores the address as given.
     */
    override fun getLoginEmail(): String? = getString("user_auth_email")?.lowercase(Locale.UK)

    override fun getRefreshToken(): String? = getString("user_auth_refresh_token")

    /**
     * Returns -1 until setRefreshTokenTime has stored a value.
     */
    override fun getRefreshTokenUpdateTime(): Long = getLong("refresh_token_updated_time")

    override fun getSavedPlaceList(): List<SavedPlace> = getSavedPlaces().savedPlaces

    override fun getSignedString(): String? = getString("user_signed_string")

    override fun getUserAuthToken(): String? = getString("user_auth_token")

    override fun getUserContext(): String? = getString("user_context")

    override fun getUserIdToken(): String? = getString("user_id_token")

    override fun getWallet(): String? = getString("wallet")

    override fun getWalletUpdateTime(): Long = getLong("wallet_updated_time")

    override fun getWebAuth(): String? = getString("web_auth")

    /**
     * Defaults to false when the flag has never been written.
     */
    override fun isEnhancedTokenMigrated(): Boolean = getBoolean("is_enhanced_token_migrated_v2", false)

    /**
     * Both tokens must be non-null and non-empty; for example, a stored auth token of "" makes
     * this false even with a refresh token present.
     */
    override fun isUserLoggedIn(): Boolean {
        return !getRefreshToken().isNullOrEmpty() && !getUserAuthToken().isNullOrEmpty()
    }

    override fun removeCustomerFirstName() = remove("user_customer_lastname")

    override fun removeCustomerId() = remove("user_customer_id")

    override fun removeCustomerKey() = remove("user_customer_key")

    override fun removeCustomerLastName() = remove("user_customer_firstname")

    override fun removeLastLoginEmail() = remove("user_last_auth_email")

    override fun removeLoginEmail() = remove("user_auth_email")

    override fun removeRefreshToken() = remove("user_auth_refresh_token")

    /**
     * Uses the same read, change and write-back cycle as addSavedPlace.
     */
    override fun removeSavedPlace(savedPlace: SavedPlace) {
        val savedPlaces = getSavedPlaces().apply {
            removeSavedPlace(savedPlace)
        }
        putString("SAVED_PLACES", savedPlaces.toJson())
    }

    override fun removeSignedString() = remove("user_signed_string")

    override fun removeUserAuthToken() = remove("user_auth_token")

    override fun removeUserIdToken() = remove("user_id_token")

    /**
     * Also drops the timestamp, so getWalletUpdateTime returns -1 afterwards.
     */
    override fun removeWallet() {
        remove("wallet")
        remove("wallet_updated_time")
    }

    override fun removeWebAuth() = remove("web_auth")

    /**
     * Both indices are passed unchecked to SavedPlaces.reorder before the result is written back.
     */
    override fun reorderSavedPlaces(fromIndex: Int, toIndex: Int) {
        val savedPlaces = getSavedPlaces().apply {
            reorder(fromIndex, toIndex)
        }
        putString("SAVED_PLACES", savedPlaces.toJson())
    }

    /**
     * Written as Gson JSON so getCustomerAddressData can parse it back with the matching
     * TypeToken.
     */
    override fun saveCustomerAddressData(address: List<AddressData>) {
        putString("customer_address", Gson().toJson(address))
    }

    override fun setCreatedDateTime(userContext: String) =
        putString("created_DateTime", userContext)

    override fun setCustomerFirstName(customerId: String) =
        putString("user_customer_lastname", customerId)

    override fun setCustomerId(customerId: String) = putString("user_customer_id", customerId)

    override fun setCustomerKey(customerKey: String) = putString("user_customer_key", customerKey)

    override fun setCustomerLastName(customerId: String) =
        putString("user_customer_firstname", customerId)

    override fun setEnhancedTokenMigrated(isEnhancedTokenMigrated: Boolean) =
        putBoolean("is_enhanced_token_migrated_v2", isEnhancedTokenMigrated)

    /**
     * Lowercased on write with the same fixed locale used by getLoginEmail.
     */
    override fun setLastLoginEmail(email: String) =
        putString("user_last_auth_email", email.lowercase(Locale.UK))

    override fun setLoadedTickets(tickets: String) =
        putString("loaded_tickets_to_smartcard", tickets)

    override fun setLoginEmail(email: String) = putString("user_auth_email", email)

    override fun setRefreshToken(token: String) = putString("user_auth_refresh_token", token)

    override fun setUserPassword(password: String) = putString("user_pass", password)

    override fun setRefreshTokenTime(refreshTokenUpdatedTime: Long) =
        putLong("refresh_token_updated_time", refreshTokenUpdatedTime)

    override fun setSignedString(signedString: String) = putString("user_signed_string", signedString)

    override fun setUserAuthToken(token: String) = putString("user_auth_token", token)

    override fun setUserContext(userContext: String) = putString("user_context", userContext)

    override fun setUserIdToken(token: String) = putString("user_id_token", token)

    /**
     * The timestamp and the wallet string go in two separate apply edits, timestamp first.
     */
    override fun setWallet(wallet: String) {
        putLong("wallet_updated_time", System.currentTimeMillis())
        putString("wallet", wallet)
    }

    override fun setWebAuth(userContext: String) = putString("web_auth", userContext)
}

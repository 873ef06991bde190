/*
 * SessionPrefs keeps session tokens, account details and railcard data in two SharedPreferences
 * views opened under one file name. One is an EncryptedSharedPreferences store that receives every
 * write; the other is a plain view that is only read as a fallback for some keys and cleared
 * during logout. Objects such as the user, the type list and the card list are stored as Gson JSON
 * strings and rebuilt on read. One process-wide instance comes from getInstance. The extension
 * properties at the end expose a few values as Kotlin properties.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.garvoria.GarvoriaEntity
import garvoria.BrarozaTypeListResponseData
import app.util3.GarvoRiaRequest
import user.AccountUser

/**
 * Each construction builds the master key and opens the encrypted store. getInstance keeps a
 * single instance, so in normal use that work happens once per process.
 */
class SessionPrefs(context: Context) {    // Normal SharedPreferences

    /**
     * Nothing in this class writes here. Getters that use the elvis fallback read it when the
     * encrypted view has no entry, and clearAccessToken, clearWebIdToken's siblings in remove()
     * and the clear helpers delete from it. Because it opens the same file as securePreferences,
     * it only sees entries stored under unencrypted key names.
     */
    private val plainPreferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // Encrypted SharedPreferences
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Key names are encrypted with AES256-SIV, which is deterministic, so a given name always maps
     * to the same stored entry. Values are encrypted with AES256-GCM under the keystore-backed
     * master key above.
     */
    private val securePreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        PREF_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    companion object {
        // Both views use this name, so they are backed by one preferences file.
        private const val PREF_NAME = "my_shared_pref"
        // Shared by setObj, getObj and the user-data methods. The other JSON methods create a
        // fresh Gson on each call instead.
        private val gson = Gson()

        // Volatile lets a thread that skips the synchronized block see a fully constructed
        // instance.
        @Volatile
        private var instance: SessionPrefs? = null

        // Double-checked locking: the first check avoids taking the lock once an instance exists,
        // and the second check stops two racing callers from both constructing one. Only the
        // context from the first successful call is used; later context arguments are ignored.
        fun getInstance(context: Context): SessionPrefs {
            return instance ?: synchronized(this) {
                instance ?: SessionPrefs(context).also { instance = it }
            }
        }
    }

    //Expire Token
    fun getExpireToken(): Long? {
        // Returns 0 when nothing is stored, so the result is never null despite the nullable type.
        return securePreferences.getLong("expire_token", 0)
    }

    fun setExpireToken(value: Long) {
        securePreferences.edit().putLong("expire_token", value).apply()
    }

    //Access Token
    fun setAccessToken(token: String) {
        securePreferences.edit().putString("access_token", token).apply()
    }
    fun getAccessToken(): String? {
        // The encrypted entry wins. The plain one is read only when the encrypted view has no
        // access_token.
        return securePreferences.getString("access_token", null) ?:
        plainPreferences.getString("access_token", null)
    }
    /**
     * Both views are cleared so the getter's fallback cannot bring back an old token.
     */
    fun clearAccessToken() {
        securePreferences.edit().remove("access_token").apply()
        plainPreferences.edit().remove("access_token").apply()
    }

    //Access Token Purchase Garvoria
    fun setAccessTokenPurchaseGarvoria(token: String) {
        securePreferences.edit().putString("access_token_purchase_garvoria", token).apply()
    }
    fun getAccessTokenPurchaseGarvoria(): String? {
        return securePreferences.getString("access_token_purchase_garvoria", null) ?:
        plainPreferences.getString("access_token_purchase_garvoria", null)
    }

    //Refresh Token
    fun setRefreshToken(token: String) {
        securePreferences.edit().putString("refresh_token", token).apply()
    }
    fun getRefreshToken(): String? {
        // Reads the encrypted view only, with no plain fallback.
        return securePreferences.getString("refresh_token", null)
    }
    fun clearRefreshToken() {
        securePreferences.edit().remove("refresh_token").apply()
    }

    // User Auth Token and Email
    fun setUserAuthToken(token: String) {
        securePreferences.edit().putString("user_auth_token", token).apply()
    }
    fun getUserAuthToken(): String? {
        return securePreferences.getString("user_auth_token", null)
    }
    fun getUserAuthEmail(): String? {
        return securePreferences.getString("user_auth_email", null)
    }
    fun clearUserAuthToken() {
        securePreferences.edit().remove("user_auth_token").apply()
    }

    // User Auth Email
    fun setUserAuthEmail(token: String) {
        securePreferences.edit().putString("user_auth_email", token.trim()).apply()
    }
    fun clearUserAuthEmail() {
        securePreferences.edit().remove("user_auth_email").apply()
    }

    // Type
    fun setType(value: String) {
        securePreferences.edit().putString("TYPE", value).apply()
    }
    /**
     * Reads the "TYPE" key that setType writes.
     */
    fun getType2(): String? {
        return securePreferences.getString("TYPE", null)
    }

    // Type1
    fun setType1(value: String) {
        securePreferences.edit().putString("TYPE1", value).apply()
    }
    fun getType1(): String? {
        return securePreferences.getString("TYPE1", null)
    }

    // XAppKey
    fun setXappKey(xappkey: String) {
        securePreferences.edit().putString("XAPPKEY", xappkey).apply()
    }

    // CallID
    fun setCallIds(callId: String) {
        securePreferences.edit().putString("callids", callId).apply()
    }

    fun getCallIds(): String? {
        return securePreferences.getString("callids", null)
            ?: plainPreferences.getString("callids", null)
    }

    // Login
    fun setLogin(value: String) {
        securePreferences.edit().putString("login", value).apply()
    }


    fun getLogin(): String? {
        return securePreferences.getString("login", null)
            ?: plainPreferences.getString("login", null)
    }

    // Color
    fun getColor(): String? {
        return securePreferences.getString("COLOR", null)
    }

    fun setColor(value: String) {
        securePreferences.edit().putString("COLOR", value).apply()
    }


    // value
    fun setValue(value: String) {
        securePreferences.edit().putString("VALUE", value).apply()
    }


    fun getValue(): String? {
        return securePreferences.getString("VALUE", null)
            ?: plainPreferences.getString("VALUE", null)
    }

    // Access
    fun setAccess(value: String) {
        securePreferences.edit().putString("access", value).apply()
    }

    // Saved Default Garvoria Type
    fun setSaveDefaultGarvoriaType(value: String) {
        securePreferences.edit().putString("SAVE_DEFAULT_GARVORIA_TYPE", value).apply()
    }

    fun getSaveDefaultGarvoriaType(): String? {
        return securePreferences.getString("SAVE_DEFAULT_GARVORIA_TYPE", null)
            ?: plainPreferences.getString("SAVE_DEFAULT_GARVORIA_TYPE", null)
    }

    // Default garvoria: the card shown first in the list; its type is the saved default type
    fun defaultGarvoriaNumber(): String? = securePreferences.getString("DEFAULT_GARVORIA_NUMBER", null)

    fun setDefaultGarvoriaNumber(value: String) {
        securePreferences.edit().putString("DEFAULT_GARVORIA_NUMBER", value).apply()
    }

    /**
     * An alias of getSaveDefaultGarvoriaType, so it reads the same SAVE_DEFAULT_GARVORIA_TYPE
     * entry, including the plain fallback.
     */
    fun defaultGarvoriaType(): String? = getSaveDefaultGarvoriaType()

    /**
     * Writes through setSaveDefaultGarvoriaType, which stores in the encrypted view only.
     */
    fun setDefaultGarvoriaType(value: String) = setSaveDefaultGarvoriaType(value)

    fun setDefaultGarvoriaDetails(value: String) {
        securePreferences.edit().putString("DEFAULT_GARVORIA_DETAILS", value).apply()
    }

    /**
     * Stores the list under "railcardlist", the same entry that getGarvoriaList reads.
     */
    fun saveBraroza(list: ArrayList<GarvoRiaRequest>) = setGarvoriaList(list)

    /** The CRS of the user's home station, when one is stored; the card list is loaded for it. */
    fun userOriginatingStationCrs(): String? = securePreferences.getString("user_originating_station_crs", null)

    // Saved Default Garvoria Type Payment Flow
    fun setSaveDefaultGarvoriaPaymentFlow(value: String) {
        securePreferences.edit().putString("SAVE_DEFAULT_GARVORIA_PAYMENT_FLOW", value).apply()
    }

    fun getSaveDefaultGarvoriaPaymentFlow(): String? {
        // Returns an empty string rather than null when nothing is stored.
        return securePreferences.getString("SAVE_DEFAULT_GARVORIA_PAYMENT_FLOW", "")
    }

    // LastNAME
    fun setLastName(value: String) {
        securePreferences.edit().putString("LastNAME", value).apply()
    }

    fun getLastName(): String? {
        return securePreferences.getString("LastNAME", null)
    }

    // garvoria
    fun setGarvoria(list: BrarozaTypeListResponseData) {
        val editor = securePreferences.edit()
        // The whole response object is serialised into a single JSON string under GARVORIA.
        editor.putString("GARVORIA", Gson().toJson(list))
        editor.apply()
    }

    fun getGarvoria(): BrarozaTypeListResponseData? {
        // The encrypted copy is preferred, with the plain copy as a fallback.
        val json = securePreferences.getString("GARVORIA", null)
            ?: plainPreferences.getString("GARVORIA", null)

        val type = object : TypeToken<BrarozaTypeListResponseData>() {}.type
        // When neither view holds a value, json is null and Gson.fromJson returns null for it.
        return Gson().fromJson(json, type)
    }
    // obj

    fun setObj(value: GarvoriaEntity) {
        val json = gson.toJson(value)
        securePreferences.edit().putString("OBJ", json).apply()
    }

    fun getObj(): GarvoriaEntity? {
        // Returns null straight away when nothing is stored, without touching Gson. Unlike
        // getGarvoria, there is no plain fallback here.
        val json = securePreferences.getString("OBJ", null) ?: return null
        return gson.fromJson(json, GarvoriaEntity::class.java)
    }

    // PostGarvoriaOption
    fun setPostGarvoriaOption(value: Boolean) {
        securePreferences.edit().putBoolean("PostGarvoriaOption", value).apply()
    }

    fun getPostGarvoriaOption(): Boolean? {
        // Reads false when unset. The same default applies to the other Boolean getters below, so
        // the nullable Boolean result is never null.
        return securePreferences.getBoolean("PostGarvoriaOption", false)
    }

    // Garvoria addcard
    fun setGarvoriaList(list: ArrayList<GarvoRiaRequest>) {
        val editor = securePreferences.edit()
        // Serialises the list as a JSON array of GarvoRiaRequest objects.
        val json = Gson().toJson(list)  // Convert List to JSON
        editor.putString("railcardlist", json)  // Save as String
        editor.apply()
    }

    fun getGarvoriaList(): ArrayList<GarvoRiaRequest>? {
        // Retrieve the JSON string from SharedPreferences (fallback to plainPreferences)
        val json = securePreferences.getString("railcardlist", null)
            ?: plainPreferences.getString("railcardlist", null)

        // Convert the JSON string back to an ArrayList<GarvoRiaRequest> using Gson
        return Gson().fromJson(json, object : TypeToken<ArrayList<GarvoRiaRequest>>() {}.type)
    }

    // Name
    fun setName(value: String) {
        securePreferences.edit().putString("NAME", value).apply()
    }

    fun getName(): String? {
        return securePreferences.getString("NAME", null)
    }

    // Railcardname
    fun setGarvoriaName(value: String) {
        securePreferences.edit().putString("GARVORIA_NAME", value).apply()
    }

    fun getGarvoriaName(): String? {
        return securePreferences.getString("GARVORIA_NAME", null)
            ?: plainPreferences.getString("GARVORIA_NAME", null)
    }

    // CreateTime
    fun setCreateTime(value: String) {
        securePreferences.edit().putString("create_time", value).apply()
    }

    fun getCreateTime(): String? {
        return securePreferences.getString("create_time", null)
    }

    // StartEndDateDiff
    fun setStartEndDateDiff(value: String) {
        securePreferences.edit().putString("startEndDateDiff", value).apply()
    }

    // GarvoriaPriceYear
    fun setGarvoriaPriceYear(value: String) {
        securePreferences.edit().putString("GARVORIA_PRICE_YEAR", value).apply()
    }

    fun getGarvoriaPriceYear(): String? {
        return securePreferences.getString("GARVORIA_PRICE_YEAR", null)
            ?: plainPreferences.getString("GARVORIA_PRICE_YEAR", null)
    }

    // CustomerID
    fun setCustomerId(value: String) {
        securePreferences.edit().putString("customer_id", value).apply()
    }

    fun getCustomerId(): String? {
        return securePreferences.getString("customer_id", null)
    }

    //UserData
    fun setUserData(userData: AccountUser) {
        val json = gson.toJson(userData)
        securePreferences.edit().putString("user_data", json).apply()
    }

    fun getUserData(): AccountUser? {
        val json = securePreferences.getString("user_data", null)
        // let skips parsing when nothing is stored, so a missing entry gives null.
        return json?.let{ gson.fromJson(it, AccountUser::class.java) }
    }

    fun clearUserData() {
        securePreferences.edit().remove("user_data").apply()
    }

    //UserContext
    fun setUserContext(token: String) {
        securePreferences.edit().putString("user_context", token).apply()
    }
    fun getUserContext(): String? {
        return securePreferences.getString("user_context", null)
    }
    fun clearUserContext() {
        securePreferences.edit().remove("user_context").apply()
    }

    // TOC
    fun setToc(value: String) {
        securePreferences.edit().putString("toc", value).apply()
    }

    fun getToc(): String? {
        return securePreferences.getString("toc", null)
            ?: plainPreferences.getString("toc", null)
    }

    // ClientID
    fun setClientId(clientID: String) {
        securePreferences.edit().putString("clientId", clientID).apply()
    }
    fun getClientId(): String? {
        return securePreferences.getString("clientId", null)
            ?: plainPreferences.getString("clientId", null)
    }

    // ClientSecret
    fun setClientSecret(clientSecret: String) {
        securePreferences.edit().putString("csecret", clientSecret).apply()
    }
    fun getClientSecret(): String? {
        return securePreferences.getString("csecret", null)
            ?: plainPreferences.getString("csecret", null)
    }

    // LastLevel
    fun setLastLevel(value: String?) {
        // With Android's editor, putString with a null value removes the key.
        securePreferences.edit().putString("lastlevel", value).apply()
    }

    fun getLastLevel(): String? {
        return securePreferences.getString("lastlevel", null)
    }

    // IsLastLevel
    fun setLastLevelFlag(value: Boolean) {
        // Uses the same "lastlevel" key as setLastLevel, so each call replaces whatever the other
        // one stored.
        securePreferences.edit().putBoolean("lastlevel", value).apply()
    }

    fun isLastLevelFlag(): Boolean? {
        return securePreferences.getBoolean("lastlevel", false)
    }

    // Level
    fun setLevel(value: String?) {
        securePreferences.edit().putString("level", value).apply()
    }

    fun getLevel(): String? {
        return securePreferences.getString("level", null)
    }

    // IsFirstTime
    fun setFirstTime(value: Boolean) {
        securePreferences.edit().putBoolean("isFirstTime", value).apply()
    }

    fun isFirstTime(): Boolean? {
        // Reads false when no value has ever been written.
        return securePreferences.getBoolean("isFirstTime", false)
    }
    // Marketing
    fun setMarketingPref(value: Boolean) {
        securePreferences.edit().putBoolean("marketing_pref", value).apply()
    }

    fun getMarketingPref(): Boolean? {
        return securePreferences.getBoolean("marketing_pref", false)
    }
    // Gwrrewards
    fun setGwrRewards(value: Boolean) {
        securePreferences.edit().putBoolean("Gwr_rewards", value).apply()
    }

    fun getGwrRewards(): Boolean? {
        return securePreferences.getBoolean("Gwr_rewards", false)
    }
    // toconlyfilter
    fun setTocOnlyFilter(value: Boolean) {
        // This flag is removed again by clearPreferences.
        securePreferences.edit().putBoolean("TOC_ONLY_FILTER", value).apply()
    }

    // webAccesstoken
    fun setWebAccessToken(token: String) {
        securePreferences.edit().putString("web_access_token", token).apply()
    }
    fun getWebAccessToken(): String? {
        return securePreferences.getString("web_access_token", null)
    }
    fun clearWebAccessToken() {
        securePreferences.edit().remove("web_access_token").apply()
    }

    // webIdtoken
    fun setWebIdToken(token: String) {
        securePreferences.edit().putString("web_Id_token", token).apply()
    }
    fun getWebIdToken(): String? {
        // Falls back to the plain view. clearWebIdToken below removes only the encrypted entry,
        // whereas clearLoginDetails removes web_Id_token from both views.
        return securePreferences.getString("web_Id_token", null)
            ?: plainPreferences.getString("web_Id_token", null)
    }
    fun clearWebIdToken() {
        securePreferences.edit().remove("web_Id_token").apply()
    }

    // Purchase garvoria order id
    fun setPurchaseGarvoriaOrderId(value: String) {
        securePreferences.edit().putString("purchaseGarvoriaOrderId", value).apply()
    }

    //addcard
    fun setAddCardBool(value: Boolean) {
        securePreferences.edit().putBoolean("addcardbool", value).apply()
    }

    fun isAddCardBool(): Boolean? {
        return securePreferences.getBoolean("addcardbool", false)
    }
    // Logout: each group of stored fields is removed from both stores
    private fun remove(vararg keys: String) {
        // Each view gets one editor, all removals are queued on it, and a single apply commits
        // them. Keys that are absent are ignored.
        securePreferences.edit().apply { keys.forEach { remove(it) } }.apply()
        plainPreferences.edit().apply { keys.forEach { remove(it) } }.apply()
    }
    /**
     * Removes the profile fields, including the trimmed email from setUserAuthEmail, from both
     * views.
     */
    fun clearUserDetails() = remove("user_data", "NAME", "LastNAME", "customer_id", "create_time", "user_auth_email")
    /**
     * Removes every token plus expire_token, user_context and login, so getAccessToken and
     * getLogin return null afterwards.
     */
    fun clearLoginDetails() = remove("access_token", "refresh_token", "user_auth_token", "web_access_token",
        "web_Id_token", "expire_token", "user_context", "login")
    /**
     * Removes the card data, the saved default type and payment flow, the post option, the order
     * id and the purchase token.
     */
    fun clearBraroza() = remove("GARVORIA", "OBJ", "GARVORIA_NAME", "GARVORIA_PRICE_YEAR", "railcardlist",
        "SAVE_DEFAULT_GARVORIA_TYPE", "SAVE_DEFAULT_GARVORIA_PAYMENT_FLOW", "PostGarvoriaOption",
        "purchaseGarvoriaOrderId", "access_token_purchase_garvoria")
    fun clearAddresses() = remove("addresses")
    fun clearSavedCards() = remove("saved_cards", "addcardbool")
    fun clearTickets() = remove("tickets")
    fun clearJourneys() = remove("journeys")
    /**
     * Removing "lastlevel" clears the entry whether setLastLevel or setLastLevelFlag wrote it
     * last.
     */
    fun clearPreferences() = remove("marketing_pref", "communication_opt_in", "TOC_ONLY_FILTER", "level", "lastlevel")
    /**
     * Stores the first name in the NAME entry that getName reads.
     */
    fun setFirstName(value: String) = setName(value)
    /**
     * Goes through setUserAuthEmail, so the value is trimmed.
     */
    fun setUserEmail(value: String) = setUserAuthEmail(value)
    fun setMarketingOptIn(value: Boolean) = setMarketingPref(value)
    /**
     * Stores the flag under "Gwr_rewards", which getGwrRewards reads.
     */
    fun setRegistered(value: Boolean) = setGwrRewards(value)
    fun setMobileNumber(value: String) {
        securePreferences.edit().putString("mobile_number", value).apply()
    }
    fun setAccountNumber(value: String) {
        securePreferences.edit().putString("account_number", value).apply()
    }
    fun setLoyaltyNumber(value: String) {
        securePreferences.edit().putString("loyalty_number", value).apply()
    }
    fun setCommunicationOptIn(value: Boolean) {
        // Removed again by clearPreferences.
        securePreferences.edit().putBoolean("communication_opt_in", value).apply()
    }
}

/** The stored values as AddGarvoriaPresenter reads and writes them. */
var SessionPrefs.callIds: String? get() = getCallIds(); set(value) = setCallIds(value.orEmpty())
/**
 * A null assignment passes through orEmpty, so it stores an empty string instead of removing the
 * key. Reading it back gives "", not null, and the plain fallback is not reached.
 */
var SessionPrefs.accessToken: String? get() = getAccessToken(); set(value) = setAccessToken(value.orEmpty())
/**
 * Read-only: it reads through getClientId, which falls back to the plain view.
 */
val SessionPrefs.clientId: String? get() = getClientId()

/*
 * Extension properties over SessionPrefs that route every read and write through the store's own
 * getter and setter. On write, nulls are coerced: a null String is stored as an empty string, and
 * a null Boolean is stored as false. So writing null and reading the value back need not give
 * null. fromContext gives Kotlin callers the shared instance through the companion's getInstance.
 */
package app.obteza

import android.content.Context
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import user.AccountUser

// The stored values of SessionPrefs under the property names the garvoria purchase and
// preference screens read and write them by; each goes through the store's own getter/setter.
val SessionPrefs.garvoriaName: String? get() = getGarvoriaName()
var SessionPrefs.garvoriaPriceYear: String?
    get() = getGarvoriaPriceYear()
    set(value) = setGarvoriaPriceYear(value.orEmpty())
var SessionPrefs.accessTokenPurchaseGarvoria: String?
    get() = getAccessTokenPurchaseGarvoria()
    set(value) = setAccessTokenPurchaseGarvoria(value.orEmpty())
val SessionPrefs.accessToken: String? get() = getAccessToken()
val SessionPrefs.clientId: String? get() = getClientId()
val SessionPrefs.customerId: String? get() = getCustomerId()
val SessionPrefs.userAuthEmail: String? get() = getUserAuthEmail()
val SessionPrefs.userData: AccountUser? get() = getUserData()
/**
 * `value == true` maps both null and false to false. For example, assigning null stores false.
 */
var SessionPrefs.postGarvoriaOption: Boolean?
    get() = getPostGarvoriaOption()
    set(value) = setPostGarvoriaOption(value == true)
var SessionPrefs.marketingPref: Boolean?
    get() = getMarketingPref()
    set(value) = setMarketingPref(value == true)

fun SessionPrefs.Companion.fromContext(context: Context): SessionPrefs = getInstance(context)

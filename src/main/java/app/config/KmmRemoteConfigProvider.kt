/*
 * Implementers supply the three get methods. The booleanForKey, intForKey and stringForKey
 * defaults just forward to them, so both names give the same value.
 */
package app.config

/** Remote config values by key, for the shared (KMM) layer. */
interface KmmRemoteConfigProvider {
    fun isFeatureEnabled(key: String): Boolean
    fun getIntByKey(key: String): Int
    fun getStringByKey(key: String): String

    fun booleanForKey(key: String): Boolean = isFeatureEnabled(key)
    fun intForKey(key: String): Int = getIntByKey(key)
    fun stringForKey(key: String): String = getStringByKey(key)
}

package app.settings

/**
 * Key-value settings of the shared layer (strings by key; a missing key reads as null).
 */
interface Settings2 {
    fun putString(key: String, value: String)
    fun getString(key: String): String?
}

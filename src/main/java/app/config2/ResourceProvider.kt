/*
 * Implementers supply the abstract getters. The three defaults only rename: getString with
 * arguments and formatString go to getFormattedString, and getQuantityString goes to
 * getQuantityFormattedString.
 */
package app.config2

/** Reads the app's resources (strings, plurals, flags, numbers) for presenters and view models. */
interface ResourceProvider {
    fun getString(resId: Int): String
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String
    fun getStringArray(arrayResId: Int): Array<String>
    fun getPluralString(name: String, quantity: Int, vararg formatArgs: Any?): String?
    fun getQuantityText(resId: Int, number: Int): String
    fun getQuantityFormattedString(resId: Int, number: Int, vararg formatArgs: Any?): String
    fun getQuantityFormattedStringByCount(resId: Int, quantity: Int, vararg formatArgs: Any?): String
    fun getCharSequence(resId: Int): CharSequence
    fun getFloat(resId: Int): Float
    fun getBoolean(resId: Int): Boolean
    fun getInteger(resId: Int): Int

    /**
     * The spread operator passes the caller's arguments on as separate varargs. Without it, the
     * whole array would become a single format argument.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String = getFormattedString(resId, *formatArgs)
    fun formatString(resId: Int, vararg formatArgs: Any?): String = getFormattedString(resId, *formatArgs)
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        getQuantityFormattedString(resId, quantity, *formatArgs)
}

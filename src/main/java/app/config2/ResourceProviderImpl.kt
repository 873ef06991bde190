/*
 * Gives non-UI code access to Android resources by resource id: strings, arrays, plurals, floats,
 * booleans and integers. Each call delegates to the Resources object taken from the context at
 * construction. getPluralString is the one method that looks a resource up by name; it returns
 * null when no plurals resource of that name exists, where the other methods pass lookup failures
 * through from Resources.
 */
package app.config2

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    /**
     * Taken once from the context at construction, so every call reads from this same Resources
     * object.
     */
    private var resources: Resources = context.resources

    override fun getStringArray(arrayResId: Int): Array<String> = resources.getStringArray(arrayResId)

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    override fun getPluralString(name: String, quantity: Int, vararg formatArgs: Any?): String? {
        // getIdentifier returns 0 when no plurals resource with this name exists in the app
        // package. The 0 check turns that case into null instead of a thrown
        // Resources.NotFoundException.
        val id = resources.getIdentifier(name, "plurals", context.packageName)
        return if (id == 0) null else resources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getQuantityText(resId: Int, number: Int): String {
        return resources.getQuantityText(resId, number).toString()
    }

    override fun getQuantityFormattedString(resId: Int, number: Int, vararg formatArgs: Any?): String {
        // Here number only chooses the plural form. It is not inserted into the text unless the
        // caller also passes it in formatArgs.
        return resources.getQuantityString(resId, number, *formatArgs)
    }

    override fun getQuantityFormattedStringByCount(resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        // quantity is passed twice: once to choose the plural form and once as the first format
        // argument. For a pattern "%1$d tickets" with quantity 3, the result is "3 tickets", and
        // the caller's formatArgs fill placeholders from %2$ onward.
        return resources.getQuantityString(resId, quantity, quantity, *formatArgs)
    }

    override fun getCharSequence(resId: Int): CharSequence = resources.getText(resId)

    /**
     * ResourcesCompat reads the float on API levels where Resources.getFloat is not available.
     */
    override fun getFloat(resId: Int): Float = ResourcesCompat.getFloat(resources, resId)

    override fun getString(resId: Int): String = resources.getString(resId)

    override fun getBoolean(resId: Int): Boolean = resources.getBoolean(resId)

    override fun getInteger(resId: Int): Int = resources.getInteger(resId)

    companion object

}

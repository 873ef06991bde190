package app.listitem.defaults

import kotlin.reflect.KClass

/**
 * Holds a list of values that can be looked up by class.
 */
open class DefinitionParameters(private val _values: List<Any?> = ArrayList()) {

    fun <T> findValue(clazz: KClass<*>): T? {
        return _values.firstOrNull {
            // The null check is redundant after isInstance, which is false for null; the cast is
            // unchecked, so a wrong T fails at the use site.
            clazz.isInstance(it) && it != null
        } as T?
    }

    override fun toString() = "DefinitionParameters${_values.toList()}"

    companion object
}

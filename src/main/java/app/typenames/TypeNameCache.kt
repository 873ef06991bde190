/*
 * Gives each KClass a name from TypeNameRegistry and keeps it in a registry-made cache, so the
 * registry is only asked again on a miss.
 */
package app.typenames

import kotlin.reflect.KClass
import typeregistry.TypeNameRegistry

private val cache = TypeNameRegistry.createCache()

fun KClass<*>.getCachedName(): String =
    cache[this] ?: run {
        this.resolveName()
    }

/**
 * Always asks the registry and writes the result to the cache, replacing any entry already there.
 */
fun KClass<*>.resolveName(): String {
    val name = TypeNameRegistry.nameOf(this)
    cache[this] = name
    return name
}

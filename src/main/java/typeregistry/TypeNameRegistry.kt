/*
 * Gives a class a readable name and a thread-safe map for caching such names; nothing here fills
 * that cache.
 */
package typeregistry

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Names of classes for serialization and logging: the qualified name where Kotlin knows it, else
 * the JVM name (local and anonymous classes).
 */
object TypeNameRegistry {

    fun createCache(): MutableMap<KClass<*>, String> = ConcurrentHashMap()

    /**
     * Anonymous and local classes have no qualified name, so their JVM binary name, such as
     * Outer$1, is used instead.
     */
    fun nameOf(type: KClass<*>): String = type.qualifiedName ?: type.java.name
}

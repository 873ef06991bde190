package app.koin.definition

import app.typenames.TypeNameCache
import qualifier.KoinQualifier
import reflection.KClassRef

/**
 * Builds the string key from type name, optional qualifier and scope qualifier, joined by colons.
 */
object InstanceKey {

    @JvmStatic
    fun key(
        clazz: KClassRef<*>,
        qualifier: KoinQualifier?,
        scopeQualifier: KoinQualifier
    ): String {
        // A null qualifier becomes an empty segment, so the key keeps all three parts.
        val q = qualifier?.value ?: ""

        return TypeNameCache.getCachedName(clazz) + ":" + q + ":" + scopeQualifier
    }
}

/*
 * Builds a string key from the class name, qualifier value and scope qualifier, joined by colons.
 * A null qualifier becomes empty.
 */
package app.koin.definition

import app.typenames.getCachedName
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object InstanceKey {

    @JvmStatic
    fun key(
        clazz: KClass<*>,
        qualifier: Qualifier?,
        scopeQualifier: Qualifier
    ): String {
        val q = qualifier?.value ?: ""

        return clazz.getCachedName() + ":" + q + ":" + scopeQualifier
    }
}

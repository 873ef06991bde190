/*
 * Pairs a Koin module with the instance factory registered in it.
 */
package app.koin.definition

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

data class KoinDefinition<R>(
    val module: Module,
    val factory: InstanceFactory<R>
)

package app.koin.definition

import org.koin.core.instance.InstanceFactory as KoinFactory
import org.koin.core.module.Module as KoinModule

/**
 * Pairs a factory with the module it was declared in.
 */
data class KoinDefinition<R>(
    val module: KoinModule,
    val factory: KoinFactory<R>
)

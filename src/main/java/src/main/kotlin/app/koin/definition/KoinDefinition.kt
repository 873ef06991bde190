package app.koin.definition

import instance.KoinFactory
import module.KoinModule

/**
 * Pairs a factory with the module it was declared in.
 */
data class KoinDefinition<R>(
    val module: KoinModule,
    val factory: KoinFactory<R>
)

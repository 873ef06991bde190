/*
 * Registers an Android Context as a Koin singleton during application setup and returns the same
 * KoinApplication.
 */
package app.di2

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
fun KoinApplication.installAndroidContext(androidContext: Context): KoinApplication {
    if (koin.logger.isAt(Level.INFO)) {
        val logger = koin.logger
        if (logger.isAt(Level.INFO)) logger.display(Level.INFO, "[init] declare Android Context")
    }
    // An Application is bound under both Context and Application, so either type resolves to the
    // same instance; any other Context is registered only under the type Context.
    if (androidContext is Application) {
        // single Application instance, also bound as Context
        koin.loadModules(listOf(module {
            val definition: Scope.(ParametersHolder) -> Application = { androidContext }
            single(definition = definition) binds arrayOf(Context::class, Application::class)
        }))
    } else {
        // single Context instance
        koin.loadModules(listOf(module {
            val definition: Scope.(ParametersHolder) -> Context = { androidContext }
            single(definition = definition)
        }))
    }
    // Returning this lets further KoinApplication setup calls chain on.
    return this
}

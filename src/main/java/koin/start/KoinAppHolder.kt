/*
 * Process-wide holder for a single started container. startKoin creates a ModuleLoader, records
 * it, runs the declaration on it and starts it, all while holding a lock on this object. get
 * returns the recorded container and fails if nothing has been started.
 */
package koin.start

import app.injection.AppContainer
import app.injection.ModuleLoader
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinAppHolder : GatewayConfig {
    private var koinContext: AppContainer? = null
    private var koinApplication: ModuleLoader? = null

    private fun startApplication(app: ModuleLoader) {
        // A second start throws instead of replacing the container, so get keeps returning the
        // first one.
        if (koinContext != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koinApplication = app
        koinContext = app.getContainer()
    }

    override fun startKoin(appDeclaration: ModuleLoader.() -> Unit): ModuleLoader {
        return synchronized(this) {
            val app = ModuleLoader.create()
            // The container is recorded before appDeclaration and start run, so code inside the
            // declaration can already call get.
            startApplication(app)
            app.appDeclaration()
            app.start()
            app
        }
    }

    override fun get(): AppContainer = koinContext ?: error("KoinApplication has not been started")
}

package koin.start

import app.injection.ModuleLoader
import platform.ContextHolder

/**
 * Passes the declaration block on to ContextHolder.defaultContext() and returns the ModuleLoader
 * it gets back.
 */
fun startKoin(appDeclaration: ModuleLoader.() -> Unit): ModuleLoader =
    ContextHolder.defaultContext().startKoin(appDeclaration)

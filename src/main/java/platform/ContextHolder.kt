/*
 * defaultContext returns the KoinAppHolder object itself, the same instance on every call.
 */
package platform

import koin.start.KoinAppHolder

/**
 * Where the process's one injection application is started and kept.
 */
object ContextHolder {
    fun defaultContext(): KoinAppHolder = KoinAppHolder
}

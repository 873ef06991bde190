/*
 * Provides three named dispatchers; dispatcher() returns io() unless an implementation overrides
 * it.
 */
package app.rx

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the view models and presenters switch to. */
interface DispatcherProvider {
    fun main(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
    fun background(): CoroutineDispatcher
    fun dispatcher(): CoroutineDispatcher = io()
}

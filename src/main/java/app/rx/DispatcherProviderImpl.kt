/*
 * Maps the three roles to Kotlin's standard dispatchers: Main, IO, and Default for background
 * work.
 */
package app.rx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProviderImpl : DispatcherProvider {
    override fun main(): CoroutineDispatcher = Dispatchers.Main
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun background(): CoroutineDispatcher = Dispatchers.Default
}

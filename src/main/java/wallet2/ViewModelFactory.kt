/*
 * Creates view models from a map of providers keyed by exact class. Only WalletViewModel is
 * registered.
 */
package wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.Provider

class ViewModelFactory(
    viewModelProvider: Provider<WalletViewModel>
) : ViewModelProvider.Factory {

    private val viewModelCreators: Map<Class<*>, Provider<out ViewModel>> = mapOf(
        WalletViewModel::class.java to viewModelProvider
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class, including a subclass, misses the map, and the !! then throws.
        val creator = viewModelCreators[modelClass]!!
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}

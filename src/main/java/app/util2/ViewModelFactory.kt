/*
 * Supplies a ViewModelProvider factory that ignores the requested class and returns the stored
 * function's result cast to it.
 */
package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory<T : ViewModel>(private val createFunction: () -> T) :
    ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return createFunction.invoke() as VM
    }
}

package app.obteza

import android.view.View
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Receives uncaught coroutine failures from this context.
 */
class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val fragment: ReviewAndPayCardSelectionFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The message is built but never shown; only the stack trace is printed.
        "Caught exception: ${exception.printStackTrace()}"
        // Hides the progress layout so a failed coroutine does not leave it showing.
        fragment.binding.progressLayout.visibility = View.GONE
    }
}

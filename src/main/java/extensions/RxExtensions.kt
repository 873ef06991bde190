/*
 * Lets a plain Kotlin function be passed wherever RxJava wants a Consumer, such as a subscribe
 * callback.
 */
package extensions

import io.reactivex.functions.Consumer

/** Adapters from Kotlin functions to RxJava callbacks. */
object RxExtensions {

    /** A consumer that hands each item to the given function. */
    class FunctionConsumer<T>(private val block: (T) -> Unit) : Consumer<T> {
        override fun accept(t: T) = block(t)
    }
}

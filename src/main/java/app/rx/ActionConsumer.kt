/*
 * Adapts a no-argument action to Rx's Consumer by ignoring each emitted item.
 */
package app.rx

import io.reactivex.functions.Consumer

/** A Consumer that runs [action] for every item, whatever the item is (a tap, a tick). */
class ActionConsumer<T>(private val action: () -> Unit) : Consumer<T> {
    override fun accept(t: T) = action()
}

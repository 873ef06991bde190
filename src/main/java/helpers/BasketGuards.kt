/*
 * Guards for code that needs a basket: a missing basket is logged and never passed on. Because the
 * functions are inline, the blocks may return from the calling function.
 */
package helpers

import logging.Logger
import rail.booking.BasketResult

/** Runs the block with the basket and the view when both are present; a missing basket is logged. */
inline fun <V : Any> whenBasketAndView(basket: BasketResult?, view: V?, block: (BasketResult, V) -> Unit) {
    if (basket == null) {
        Logger.error("No basket to show")
        return
    }
    // A missing view skips the block without any log.
    if (view != null) block(basket, view)
}

/** Runs the block with the basket; a missing basket is logged as an error instead. */
inline fun basketErrorObserver(basket: BasketResult?, block: (BasketResult) -> Unit) {
    if (basket == null) Logger.error("No basket to show") else block(basket)
}

package helpers

/**
 * Pairs an outbound and an inbound fare with [pair]. Both directions are needed: when either has
 * no fare there is nothing to pair, and the result is null.
 */
fun <F : Any, P> pairFares(outbound: F?, inbound: F?, pair: (F, F) -> P): P? =
    if (outbound != null && inbound != null) pair(outbound, inbound) else null

package app.welvidex

/**
 * Shared stateless default for onSelectedOutward; invoking it does nothing.
 */
internal object NoOpOnSelectedOutward : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

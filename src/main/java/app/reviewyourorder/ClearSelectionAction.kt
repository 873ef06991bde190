/*
 * Stateless callback singleton; invoking it does nothing.
 */
package app.reviewyourorder

internal object ClearSelectionAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Shared callback singleton with an empty body, so invoking it changes nothing.
 */
package app.reviewyourorder

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

package app.reviewyourorder

/**
 * Has no effect when invoked; resets nothing.
 */
internal object ResetSelectionAction : () -> Unit {
    override fun invoke() {}
}

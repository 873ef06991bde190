package app.config3

/**
 * Adapts a Kotlin lambda to the listener interface.
 */
class BooleanSupplierAdapter(private val supplier: () -> Boolean): y3.d_2.c_2 {

    /**
     * The supplier is called on every invocation, so the value is never cached.
     */
    override fun a(): Boolean = supplier()

}

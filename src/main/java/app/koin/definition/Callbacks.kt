/*
 * Holds an optional close callback that receives the instance being closed.
 */
package app.koin.definition

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)

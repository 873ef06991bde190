/*
 * Two singleton screen states; because the class is sealed, a when over them can be exhaustive.
 */
package app.smartcard

sealed class UiState {
    object Idle : UiState()
    object Active : UiState()
}

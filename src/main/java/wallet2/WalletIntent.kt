/*
 * Sealed, so a when over these four objects on the view model side can be exhaustive without an
 * else branch.
 */
package wallet2

/** What the wallet screen asks of its view model. */
sealed interface WalletIntent {
    object Refresh : WalletIntent
    object LoginRequested : WalletIntent
    object LoginSucceeded : WalletIntent
    object LoginCancelled : WalletIntent
}

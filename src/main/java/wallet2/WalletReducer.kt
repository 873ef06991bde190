/*
 * Folds each WalletEvent into a new WalletState, starting from the defaults of WalletState. Every
 * branch copies the old state and changes only named fields, so fields a branch omits carry over.
 * Login status is read from UserSession only when an Update arrives. The result is handed to
 * setState.
 */
package wallet2

import app.styles.ActionDispatcher
import auth.UserSession

class WalletReducer(
    private val authDao: UserSession,
) : ActionDispatcher<WalletState, WalletEvent>(WalletState()) {

    override fun reduce(oldState: WalletState, event: WalletEvent) {
        // The when covers the sealed interface as an expression, so a new event type will not
        // compile until it gets a branch here.
        val state = when (event) {
            is WalletEvent.Update -> {
                // Refresh and sign-in are opposite flags set from login status: a logged-in user
                // gets refresh true and sign-in false. The sign-in-refresh flag is left as it was.
                oldState.copy(
                    data = event.walletData,
                    isEmpty = event.isEmpty,
                    isRefreshing = event.isRefreshing,
                    walletUpdatedTime = event.walletUpdatedTime,
                    throwable = event.throwable,
                    isRefreshEnabled = authDao.isUserLoggedIn(),
                    isSignInButtonEnabled = !authDao.isUserLoggedIn(),
                )
            }

            is WalletEvent.WalletError -> {
                // Data and isEmpty are kept. The error is recorded, refreshing stops, refresh is
                // enabled and both sign-in buttons are turned off.
                oldState.copy(
                    throwable = event.throwable,
                    isRefreshing = false,
                    isRefreshEnabled = true,
                    isSignInButtonEnabled = false,
                    isSignInRefreshButtonEnabled = false,
                )
            }

            is WalletEvent.ShowSignInRefresh -> {
                // Leaves only the sign-in-refresh button enabled and stops refreshing.
                oldState.copy(
                    isRefreshing = false,
                    isRefreshEnabled = false,
                    isSignInButtonEnabled = false,
                    isSignInRefreshButtonEnabled = true,
                )
            }

            is WalletEvent.Clear -> {
                // Clear turns off only the sign-in button; Reset below turns off both sign-in
                // buttons.
                oldState.copy(isSignInButtonEnabled = false)
            }

            is WalletEvent.Reset -> {
                oldState.copy(
                    isSignInButtonEnabled = false,
                    isSignInRefreshButtonEnabled = false
                )
            }

            is WalletEvent.ShowSignIn -> {
                oldState.copy(isSignInButtonEnabled = true)
            }

            is WalletEvent.Empty -> {
                // Drops the data and shows the signed-out empty state. The throwable, update time
                // and refreshing flag are kept.
                oldState.copy(
                    data = null,
                    isEmpty = true,
                    isRefreshEnabled = false,
                    isSignInButtonEnabled = true,
                    isSignInRefreshButtonEnabled = false,
                )
            }

        }

        setState(state)
    }
}

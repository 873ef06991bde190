/*
 * Contract for the account screen: hooks for loading, retry, the login form, profile fields,
 * toggles and navigation, plus two result callbacks that take either a response or an error. The
 * nested helper class lets callers leave out the error argument by passing a mask.
 */
package app.account.ui;

import java.util.List;

import app.api.model.AccountSummaryResponse;
import app.api.model.CheckUserRegisterResponse;
import app.styles.BaseView;

public interface AccountView extends BaseView {

	void showRetry();

	void showLoadingIndicator();

	void hideLoadingIndicator();

	void showLoginForm();

	void showProfileDetails();

	void showSignOutPrompt();

	void showEmptyState();

	void showUsername(String username);

	void showName(String name);

	void showTitle(String title);

	void showEmail(String email);

	void showPhone(String phone);

	void showAddressLine(String address);

	void showPostcode(String postcode);

	void setNotificationsEnabled(boolean enabled);

	void setRememberMe(boolean enabled);

	void showAddress(String address);

	void setBiometricEnabled(boolean enabled);

	void navigateToSignIn();

	void navigateToHome();

	void onSignedOut();

	void showAccountItems(List<? extends DirectoryMenuItem> items);

	void showNoAccounts();

	void checkUserRegister(CheckUserRegisterResponse response, Throwable error);

	void getAccountSummary(AccountSummaryResponse account, Throwable error);

	// Callers that leave out the error argument set bit 2 of the mask, which passes null instead.
	final class AccountViewDefaults {
		/**
		 * Rejects any non-null marker, so only direct calls reach the view; with bit 2 set the
		 * given error is dropped, e.g. mask 2 forwards (response, null) while mask 0 forwards the
		 * error as passed.
		 */
		public static void checkUserRegister$default(AccountView view, CheckUserRegisterResponse response, Throwable error, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUserRegister");
			}
			view.checkUserRegister(response, (mask & 2) != 0 ? null : error);
		}

		/**
		 * Same mask and marker handling as checkUserRegister$default, applied to the account
		 * summary callback.
		 */
		public static void getAccountSummary$default(AccountView view, AccountSummaryResponse account, Throwable error, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccountSummary");
			}
			view.getAccountSummary(account, (mask & 2) != 0 ? null : error);
		}
	}
}

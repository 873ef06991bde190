/*
 * Navigation targets from login: registration, dashboard or back.
 */
package app.account.ui;

public interface LoginNavigator {

	void navigateToRegister();

	void navigateToDashboard();

	void navigateBack();
}

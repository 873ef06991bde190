/*
 * Sets a ChangePasswordFragment's presenter field directly to the given presenter view.
 */
package app.changepassword.presenter;

public final class ChangePasswordInjector {


	public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenterView presentation) {
		instance.presenter = presentation;
	}

}

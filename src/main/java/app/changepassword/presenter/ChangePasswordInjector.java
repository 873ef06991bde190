package app.changepassword.presenter;

import s60.b_2;

/**
 * Sets the presenter on ChangePasswordFragment directly, with no checks.
 */
public final class ChangePasswordInjector implements b_2<ChangePasswordFragment> {


	public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenterView presentation) {
		instance.presenter = presentation;
	}

}

package app.changepassword.presenter;

import dagger.MembersInjector;

/**
 * Sets the presenter on ChangePasswordFragment directly, with no checks.
 */
public final class ChangePasswordInjector implements MembersInjector<ChangePasswordFragment> {


	public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenterView presentation) {
		instance.presenter = presentation;
	}

}

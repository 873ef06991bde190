package app.dialog.presenter;

import dagger.MembersInjector;

/**
 * Sets the presenter on NectarCardFragment.
 */
public final class DialogPresenterInjector implements MembersInjector<NectarCardFragment> {


	public static void injectPresenter(NectarCardFragment instance, DialogPresenterView presentation) {
		instance.presenter = presentation;
	}

}

package app.dialog.presenter;

import s60.b_2;

/**
 * Sets the presenter on NectarCardFragment.
 */
public final class DialogPresenterInjector implements b_2<NectarCardFragment> {


	public static void injectPresenter(NectarCardFragment instance, DialogPresenterView presentation) {
		instance.presenter = presentation;
	}

}

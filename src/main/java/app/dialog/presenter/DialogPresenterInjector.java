/*
 * Sets a NectarCardFragment's presenter field directly to the given DialogPresenterView.
 */
package app.dialog.presenter;

public final class DialogPresenterInjector {


	public static void injectPresenter(NectarCardFragment instance, DialogPresenterView presentation) {
		instance.presenter = presentation;
	}

}

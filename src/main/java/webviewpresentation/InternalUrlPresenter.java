/*
 * Thin presenter over ControllerPresenter: the screen calls attachView with its view to run the
 * base setup, then sets the title.
 */
package webviewpresentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.navigation3.ControllerPresenter;
import webviewcontract.WebViewRefreshListener;

/**
 * The web page of an internal-URL screen: bound to the screen's view, then given its page and
 * title.
 */
public class InternalUrlPresenter extends ControllerPresenter {

    public InternalUrlPresenter(Context context, WebViewRefreshListener controller) {
        super(context, controller);
    }

    public void attachView(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void setTitle(String title) {
        // The inherited toolbar may be null, and the title is then dropped, not kept for later.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}

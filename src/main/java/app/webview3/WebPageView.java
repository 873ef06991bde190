/*
 * View contract for a web page: set a title, show a back button, and report whether a page is
 * loading.
 */
package app.webview3;

import app.navigation3.WebContentView;

public interface WebPageView extends WebContentView {

    void setTitle(String s);

    void showBackButton();

    boolean isLoading();
}

package app.web;

import app.navigation3.WebContentView;

/**
 * A web page presenter bound to its screen's web view.
 */
public interface BaseWebView extends WebContentView {
}

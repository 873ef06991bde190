/*
 * An immutable holder of one refresh listener, set once in the constructor and read back by
 * getScreen; nothing here rejects a null listener.
 */
package app.webconfig;

import webviewcontract.WebViewRefreshListener;

/**
 * What a web page presenter is built for: the screen that hosts the page, told when the page asks
 * for a refresh.
 */
public class WebViewConfig {

    private final WebViewRefreshListener screen;

    public WebViewConfig(WebViewRefreshListener screen) {
        this.screen = screen;
    }

    public WebViewRefreshListener getScreen() {
        return screen;
    }
}

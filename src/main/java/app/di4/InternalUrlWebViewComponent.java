/*
 * Declares the one entry point that injects an InternalUrlWebViewActivity instance handed in by
 * its caller.
 */
package app.di4;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

/**
 * Subcomponent of the internal-URL web page screen, made from its module by AppComponent.
 */
public interface InternalUrlWebViewComponent {
    void inject(InternalUrlWebViewActivity target);
}

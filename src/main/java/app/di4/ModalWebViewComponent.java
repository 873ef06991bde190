/*
 * Declares one member-injection method; the ModalWebViewActivity passed to it receives its
 * injected fields.
 */
package app.di4;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

/**
 * Subcomponent of the web page screen that attaches photos to fault reports, made from its module
 * by AppComponent.
 */
public interface ModalWebViewComponent {
    void inject(ModalWebViewActivity target);
}

/*
 * Dependency-injection setters for ElneTraFragment, each writing one collaborator straight into a
 * field of the given fragment. No method checks its arguments, so a null argument is stored as it
 * is.
 */
package app.elnetra;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;
import webview.CommunicationWebViewClient;

/**
 * Static setters fill fields on ElneTraFragment; each replaces whatever the field
 * held.
 */
public final class SelvoDorFragment_MembersInjector {

    public static void injectWebViewClient(ElneTraFragment instance, CommunicationWebViewClient webViewClient) {
        instance.communicationPreferenceWebViewClient = webViewClient;
    }

    public static void injectFlavourProvider(ElneTraFragment instance, FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    /**
     * The WebFormPresenter argument lands in the field named presenter, so this is the setter that
     * supplies the fragment's presenter.
     */
    public static void injectAdapter(ElneTraFragment instance, WebFormPresenter webFormPresenter) {
        instance.presenter = webFormPresenter;
    }

    public static void injectSecureStorageManager(ElneTraFragment instance, SecureStorageManager secureStorageManager) {
        instance.secureStorageManager = secureStorageManager;
    }
}

/*
 * Static setters that each assign one dependency straight into a field of a
 * RalriLinConfirmationFragment. The method names do not match what they set: injectTracker sets
 * flavourProvider, injectRepository sets encryptedPrefs, and injectRouter sets appConfig.
 */
package app.ralrilin.confirmation;

import app.renmerio.BaseJourneyView;
import app.config2.FlavourProvider;
import app.styles.WebViewManager;


public final class ReviewOrderMembersInjector {

    public static void injectPresenter(RalriLinConfirmationFragment instance, ReviewOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(RalriLinConfirmationFragment instance, FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    public static void injectRepository(RalriLinConfirmationFragment instance, WebViewManager webViewManager) {
        instance.encryptedPrefs = webViewManager;
    }

    public static void injectRouter(RalriLinConfirmationFragment instance, BaseJourneyView appConfig) {
        instance.appConfig = appConfig;
    }
}

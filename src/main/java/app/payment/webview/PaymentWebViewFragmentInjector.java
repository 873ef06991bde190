/*
 * Sets each injected field of the payment web view fragment directly, with one static method per
 * field. These assignments compile only because the fragment's @Inject fields have package access
 * and both classes share one package. No method checks for null or for an earlier value, so the
 * last call for a field wins.
 */
package app.payment.webview;

import app.config4.FeatureFlags;
import app.config2.FlavourProvider;
import analytics.payment.AccountComponent;
import app.payment.presenter.PaymentPresenterView;
import payment.PaymentActions;
import payment.review.ReviewOrderListener;
import com.selridex.app.persistence.PreferencesManager;
import app.progressdialog.ProgressDialogView;
import app.ticketing.NetworkHelper;
import app.payment.wallet.SelvoDorView;


public final class PaymentWebViewFragmentInjector {
    public static void injectFeatureFlags(PaymentWebViewFragment instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void injectDeviceInfo(PaymentWebViewFragment instance, FlavourProvider deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectLoadingView(PaymentWebViewFragment instance, AccountComponent loadingView) {
        instance.loadingView = loadingView;
    }

    public static void injectPaymentService(PaymentWebViewFragment instance, PaymentPresenterView paymentService) {
        instance.paymentService = paymentService;
    }

    public static void injectPaymentResultStore(PaymentWebViewFragment instance, PaymentActions paymentResultStore) {
        instance.paymentResultStore = paymentResultStore;
    }

    public static void injectPaymentTracker(PaymentWebViewFragment instance, ReviewOrderListener paymentTracker) {
        instance.paymentTracker = paymentTracker;
    }

    public static void injectPreferences(PaymentWebViewFragment instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * The navigator field holds the ProgressDialogView that the fragment also uses to load the
     * checkout page and to show and hide the progress dialog.
     */
    public static void injectNavigator(PaymentWebViewFragment instance, ProgressDialogView navigator) {
        instance.navigator = navigator;
    }

    public static void injectNetworkMonitor(PaymentWebViewFragment instance, NetworkHelper networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void injectTitleUpdater(PaymentWebViewFragment instance, SelvoDorView titleUpdater) {
        instance.titleUpdater = titleUpdater;
    }
}

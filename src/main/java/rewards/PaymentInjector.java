/*
 * Static setters for ScanQrFragment: injectRepository puts the AccountService into tracker,
 * injectTracker puts the MarketingCloudSdk2 into navigator, and injectPresenter sets presenter.
 */
package rewards;

import account.AccountService;

import marketing.MarketingCloudSdk2;

public final class PaymentInjector {

    public static void injectRepository(ScanQrFragment instance, AccountService analyticsHelper) {
        instance.tracker = analyticsHelper;
    }

    public static void injectTracker(ScanQrFragment instance, MarketingCloudSdk2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ScanQrFragment instance, RewardsPresenter rewardsPresenter) {

        instance.presenter = rewardsPresenter;

    }
}

/*
 * Static setters that store an AccountService in SingleRewardsFragment's analyticsHelper field and
 * a RewardsPresenter in its presenter field.
 */
package rewards;

import account.AccountService;


public final class ConfirmInjector {

    public static void injectRepository(SingleRewardsFragment instance, AccountService analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectPresenter(SingleRewardsFragment instance, RewardsPresenter barcodePresenter) {
        instance.presenter = barcodePresenter;
    }
}

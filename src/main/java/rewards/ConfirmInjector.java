package rewards;

import account.AccountService;

import s60.b_2;

public final class ConfirmInjector implements b_2<SingleRewardsFragment> {

    public static void injectRepository(SingleRewardsFragment instance, AccountService analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectPresenter(SingleRewardsFragment instance, RewardsPresenter barcodePresenter) {
        instance.presenter = barcodePresenter;
    }
}

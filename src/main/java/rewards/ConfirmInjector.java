package rewards;

import account.AccountService;

import dagger.MembersInjector;

public final class ConfirmInjector implements MembersInjector<SingleRewardsFragment> {

    public static void injectRepository(SingleRewardsFragment instance, AccountService analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectPresenter(SingleRewardsFragment instance, RewardsPresenter barcodePresenter) {
        instance.presenter = barcodePresenter;
    }
}

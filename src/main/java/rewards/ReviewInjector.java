/*
 * Static setters for YourRewardsFragment. injectRepository stores an AccountService in a field
 * named presenterProvider.
 */
package rewards;

import account.AccountService;


public final class ReviewInjector {



	public static void injectPresenter(YourRewardsFragment instance, RewardsPresenter presenter) {
		instance.presenter = presenter;
	}

    public static void injectRepository(YourRewardsFragment instance, AccountService presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

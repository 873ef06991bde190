/*
 * Assigns an AccountService straight into the presenter's accountService field, which must be
 * public because the presenter is in another package.
 */
package app.reviewyourorder2;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter;

import account.AccountService;

public final class ReviewYourOrderPresenter_MembersInjector {
    public static void injectTicketService(ReviewYourOrderPresenter instance, AccountService accountService) {
        instance.accountService = accountService;
    }
}

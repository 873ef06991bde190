/*
 * Writes an AccountService into the presenter's ticketDao field, overwriting any earlier value.
 */
package app.selvodor.presenter;

import account.AccountService;

public final class SelvoDorPresenterInjector {
    public static void injectFeatures(SelvoDorPresenter instance, AccountService ticketDao) {
        instance.ticketDao = ticketDao;
    }
}

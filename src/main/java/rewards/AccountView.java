/*
 * Screen contract for an account and rewards view. Each fetch result arrives through a default
 * method such as getAccountSummary, which only forwards the response and throwable to the matching
 * show...Error method that implementers supply. The two registration handlers do nothing by
 * default. AccountViewDefaults holds static bridges that take a view, a mask and a marker, clear
 * the throwable when bit 2 is set, and then call the default method.
 */
package rewards;

import app.api.model.AccountSummaryResponse;
import app.api.model.GwrRegistrationResponse;
import app.styles.BaseView;
import api.RegistrationResponse;

public interface AccountView extends BaseView {

    /**
     * Forwards both arguments unchanged. An implementer that overrides this method bypasses
     * showAccountSummaryError.
     */
    default void getAccountSummary(AccountSummaryResponse accountSummaryResponse, Throwable throwable) { showAccountSummaryError(accountSummaryResponse, throwable); }

    default void getTransactionList(TransactionSectionResponse transactionResponse, Throwable throwable) { showTransactionListError(transactionResponse, throwable); }

    default void getRewardList(RewardListResponse rewardListResponse, Throwable throwable) { showRewardListError(rewardListResponse, throwable); }

    default void fetchPdf(PdfResponse pdfResponse, Throwable throwable) { showPdfError(pdfResponse, throwable); }

    /**
     * Forwards to showGwrRegisterError, which does nothing unless overridden, so by default a
     * registration result is dropped.
     */
    default void getGwrRegister(GwrRegistrationResponse gwrRegistrationResponse, Throwable throwable) { showGwrRegisterError(gwrRegistrationResponse, throwable); }

    // Each result reaches the screen through one method, with the response on success and the
    // throwable on failure.
    void showAccountSummaryError(AccountSummaryResponse accountSummaryResponse, Throwable throwable);

    void showTransactionListError(TransactionSectionResponse transactionResponse, Throwable throwable);

    void showRewardListError(RewardListResponse rewardListResponse, Throwable throwable);

    void showPdfError(PdfResponse pdfResponse, Throwable throwable);

    // Screens that do not register for rewards leave these two out.
    default void showGwrRegisterError(GwrRegistrationResponse gwrRegistrationResponse, Throwable throwable) { }

    /**
     * No default method in this interface forwards to this one, so it runs only when called
     * directly.
     */
    default void showRegisterError(RegistrationResponse registrationResponse, Throwable throwable) { }

    void showEmpty();

    void setRefreshing(boolean isRefreshing);

    void showLoading();

    void hideLoading();

    void showContent();

    void showRetry();


    // Static bridges for calls that leave out the optional throwable argument (bit 2 of the mask).
    final class AccountViewDefaults {

        /**
         * Only bit 2 of mask is read, and other bits leave the arguments alone. The response is
         * always forwarded as given, so mask = 1 behaves like mask = 0.
         */
        public static void getAccountSummaryDefault(AccountView view, AccountSummaryResponse accountSummaryResponse,
                                                    Throwable throwable, int mask, Object superCallMarker) {
            // The superCallMarker argument is only a marker; any non-null value means an unsupported super
            // call.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getAccountSummary");
            }
            // Example: mask = 2 passes null even if a throwable was given; mask = 0 passes it through.
            if ((mask & 2) != 0) {
                throwable = null;
            }
            // Dispatches through the interface, so if the view overrides getAccountSummary, that
            // override runs instead of the default forwarding.
            view.getAccountSummary(accountSummaryResponse, throwable);
        }

        /**
         * Same steps as getAccountSummaryDefault, applied to a transaction list: the marker check
         * comes first, then bit 2 may clear the throwable.
         */
        public static void getTransactionListDefault(AccountView view, TransactionSectionResponse transactionResponse,
                                                     Throwable throwable, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported" +
                        " in this target, function: getTransactionList");
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            view.getTransactionList(transactionResponse, throwable);
        }

        /**
         * With mask = 3 the throwable is still dropped, since 3 & 2 = 2.
         */
        public static void getRewardListDefault(AccountView view, RewardListResponse rewardListResponse,
                                                Throwable throwable, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getRewardList");
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            view.getRewardList(rewardListResponse, throwable);
        }

        public static void fetchPdfDefault(AccountView view, PdfResponse pdfResponse, Throwable throwable,
                                           int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: fetchPdf");
            }
            // Puts the mask test inside the call argument with the same result as the if-based
            // bridges. For example, mask = 6 gives 6 & 2 = 2 and passes null.
            view.fetchPdf(pdfResponse, (mask & 2) != 0 ? null : throwable);
        }

        public static void getGwrRegisterDefault(AccountView view, GwrRegistrationResponse gwrRegistrationResponse,
                                                 Throwable throwable, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getGwrRegister");
            }
            // Reaches showGwrRegisterError through getGwrRegister. On a view that overrides
            // neither, this call has no visible effect once the marker check passes.
            view.getGwrRegister(gwrRegistrationResponse, (mask & 2) != 0 ? null : throwable);
        }
    }

}

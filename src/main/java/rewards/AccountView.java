package rewards;

import app.api.model.AccountSummaryResponse;
import app.api.model.GwrRegistrationResponse;
import app.styles.BaseView;

/**
 * Rewards account screen; each fetch callback receives the response and a throwable, either of
 * which may be null.
 */
public interface AccountView extends BaseView {

    void getAccountSummary(AccountSummaryResponse accountSummaryResponse, Throwable throwable);

    void getTransactionList(TransactionResponse transactionResponse, Throwable throwable);

    void getRewardList(RewardListResponse rewardListResponse, Throwable throwable);

    void fetchPdf(PdfResponse pdfResponse, Throwable throwable);

    void getGwrRegister(GwrRegistrationResponse gwrRegistrationResponse, Throwable throwable);

    void showEmpty();

    void setRefreshing(boolean isRefreshing);

    void showLoading();

    void hideLoading();

    void showContent();

    void showRetry();


    // Static bridges for calls that leave out the optional throwable argument (bit 2 of the mask).
    final class AccountViewDefaults {

        public static void getAccountSummaryDefault(AccountView view, AccountSummaryResponse accountSummaryResponse,
                                                    Throwable throwable, int i, Object obj) {
            // The obj argument is only a marker; any non-null value means an unsupported super
            // call.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getAccountSummary");
            }
            // Example: i = 2 passes null even if a throwable was given; i = 0 passes it through.
            if ((i & 2) != 0) {
                throwable = null;
            }
            view.getAccountSummary(accountSummaryResponse, throwable);
        }

        public static void getTransactionListDefault(AccountView view, TransactionResponse transactionResponse,
                                                     Throwable throwable, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported" +
                        " in this target, function: getTransactionList");
            }
            if ((i & 2) != 0) {
                throwable = null;
            }
            view.getTransactionList(transactionResponse, throwable);
        }

        public static void getRewardListDefault(AccountView view, RewardListResponse rewardListResponse,
                                                Throwable throwable, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getRewardList");
            }
            if ((i & 2) != 0) {
                throwable = null;
            }
            view.getRewardList(rewardListResponse, throwable);
        }

        public static void fetchPdfDefault(AccountView view, PdfResponse pdfResponse, Throwable throwable,
                                           int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: fetchPdf");
            }
            // Same rule written as one expression: bit 2 set means the throwable is replaced with
            // null.
            view.fetchPdf(pdfResponse, (i & 2) != 0 ? null : throwable);
        }

        public static void getGwrRegisterDefault(AccountView view, GwrRegistrationResponse gwrRegistrationResponse,
                                                 Throwable throwable, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                        "in this target, function: getGwrRegister");
            }
            view.getGwrRegister(gwrRegistrationResponse, (i & 2) != 0 ? null : throwable);
        }
    }

}

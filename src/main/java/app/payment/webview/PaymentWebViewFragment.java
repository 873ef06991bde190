/*
 * Hosts a checkout page in a web view and turns the presenter's callbacks into a stored payment
 * outcome. When the view is created, the arguments decide whether a known checkout address is
 * loaded at once or a purchase request is sent first, whose session callback then loads the
 * address. Later callbacks confirm the basket or card with the saved session id. They record a
 * result code in both the shared result store and preferences, then leave the screen through
 * scheduleBack, which waits a second or, if state is already saved, until the next resume.
 */
package app.payment.webview;

import timber.log.Timber;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseFragment;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentTypeKt;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;

import javax.inject.Inject;

import app.payment.presenter.PaymentPresenterView;
import app.payment.wallet.SelvoDorView;
import app.progressdialog.ProgressDialogView;
import app.titled.TitledItem;
import app.ticketing.NetworkHelper;
import app.config2.FlavourProvider;
import app.config4.FeatureFlags;
import analytics.payment.AccountComponent;
import payment.review.ReviewOrderListener;
import payment.PaymentActions;
import screentitle.ScreenTitle;
import paymentwebviewdi.PaymentWebViewModule;

/**
 * Shows the payment provider's checkout page in a web view and stores the payment result
 * before returning to the previous screen.
 */
public class PaymentWebViewFragment extends BaseFragment
        implements PaymentWebViewContract, TitledItem, ScreenTitle {

    /**
     * Bundle keys shared by newInstance, readArguments and getTitle; TILE holds the screen title.
     */
    private static final String ENROLL_AGREEMENT = "enroll_agreement";
    private static final String ARG_PAYMENT_TYPE = "payment_type";
    private static final String PURCHASE_REQUEST_MODEL = "purchase_request_model";
    private static final String ARG_PAYMENT_NEW_CARD_SAVE = "payment_new_card_save";
    private static final String TILE = "title";
    @Inject
    ProgressDialogView navigator;
    @Inject
    PaymentPresenterView paymentService;
    @Inject
    NetworkHelper networkMonitor;
    @Inject
    PreferencesManager preferencesManager;
    @Inject
    AccountComponent loadingView;
    @Inject
    ReviewOrderListener paymentTracker;
    @Inject
    PaymentActions paymentResultStore;
    @Inject
    FeatureFlags featureFlags;
    @Inject
    FlavourProvider deviceInfo;
    @Inject
    SelvoDorView titleUpdater;
    /**
     * Comes from the arguments or from onPurchaseSessionStarted and is what onViewCreated loads
     * when not null.
     */
    private String checkoutUrl;
    /**
     * Session id sent later with basket and card confirmation requests; onPurchaseSessionStarted
     * replaces it.
     */
    private String paymentSessionId;
    private PurchaseRequestModel purchaseRequest;
    private PaymentType paymentType;
    /**
     * Only set from a card agreement in readArguments, and sent with the card confirmation
     * request.
     */
    private String shopId;
    /**
     * Set when a back press could not run because the fragment's state was already saved.
     */
    private boolean pendingBackPress = false;

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment; it
     * runs the delayed back navigation, and onDestroyView clears its queue.
     */
    private final Handler handler = new Handler();

    /**
     * Hides the progress dialog, stores code 1 with the result model in the result store and
     * preferences, keeps the booking confirmation data, then leaves the screen.
     */
    private void finishWithResult(PurchaseResultModel result) {
        navigator.hideProgressDialog();
        paymentResultStore.setPaymentResult(1, result, paymentType);
        preferencesManager.savePaymentSuccess(1);
        preferencesManager.saveBookingConfirmationData(result);
        scheduleBack();
    }

    /**
     * Skipped when the fragment is detached or the activity is already finishing, so a late
     * delayed call cannot press back on a closing activity.
     */
    private void navigateBack() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /**
     * Positive button of the duplicate card dialog; the dialog is not cancelable, so this button
     * is the only way to close it.
     */
    private void onDuplicateCardConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        scheduleBack();
    }

    // While the state is saved the back press is deferred until onResume.
    private void scheduleBack() {
        // getFragmentManager returns null once the fragment is detached, and then the delayed post
        // is used instead.
        if (getFragmentManager() != null && getFragmentManager().isStateSaved()) {
            pendingBackPress = true;
        } else {
            // Waits 1000 ms before going back; because onDestroyView removes pending callbacks, no
            // back press fires after the view is gone.
            handler.postDelayed(this::navigateBack, 1000);
        }
    }

    /**
     * Packs the card agreement, purchase request, save-new-card flag and title into the arguments
     * that readArguments and getTitle read.
     */
    public static PaymentWebViewFragment newInstance(EnrollPaymentCardResponse.EnrollAgreement agreement,
                                                     PurchaseRequestModel purchaseRequest, boolean newCardSave, String title) {
        Bundle args = new Bundle();
        args.putParcelable(ENROLL_AGREEMENT, agreement);
        args.putParcelable(PURCHASE_REQUEST_MODEL, purchaseRequest);
        args.putBoolean(ARG_PAYMENT_NEW_CARD_SAVE, newCardSave);
        args.putString(TILE, title);
        PaymentWebViewFragment fragment = new PaymentWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a copy of the purchase request that differs only in its agreement id, keeping every
     * other field as it is.
     */
    private PurchaseRequestModel copyRequestWithAgreement(String agreementId) {
        return purchaseRequest.copy(purchaseRequest.getBasketWatchDog(), purchaseRequest.isTermsAndConditionsAgreed(),
                purchaseRequest.getAmount(), purchaseRequest.getCustomerData(), purchaseRequest.getPaymentMethod(),
                purchaseRequest.getSuccessUrl(), purchaseRequest.getFailUrl(), agreementId, purchaseRequest.getCustomerDeviceId());
    }

    /**
     * Returns everything after the first PayerID= up to the end; for ?paymentId=P1&PayerID=Q9 it
     * skips 8 characters past the match and gives Q9.
     */
    private String extractPayerId(String url) {
        return url.substring(url.indexOf("PayerID=") + 8);
    }

    /**
     * Returns the text between paymentId= and the first ampersand; for ?paymentId=P1&PayerID=Q9 it
     * skips 10 characters past the match and stops before the ampersand, giving P1.
     */
    private String extractPaymentId(String url) {
        return url.substring(url.indexOf("paymentId=") + 10, url.indexOf("&"));
    }

    /**
     * Fills checkoutUrl, paymentSessionId, paymentType and shopId from the arguments and leaves
     * any value it cannot find unset.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        PurchaseResultModel result = (PurchaseResultModel) arguments.getSerializable("purchase_result_model");
        EnrollPaymentCardResponse.EnrollAgreement agreement = (EnrollPaymentCardResponse.EnrollAgreement) arguments.getSerializable(ENROLL_AGREEMENT);
        purchaseRequest = arguments.getParcelable(PURCHASE_REQUEST_MODEL);
        // With the Pico flag on, the request carries this device's stored UUID.
        if (purchaseRequest != null) {
            if (featureFlags.isPicoEnabled()) {
                purchaseRequest.setCustomerDeviceId(preferencesManager.getDeviceUUID());
            }
        }
        boolean newCardSave = arguments.getBoolean(ARG_PAYMENT_NEW_CARD_SAVE);

        // A result model in the arguments takes priority: its address and session are used, and
        // paymentType is picked by ordinal from a byte argument, so that byte must index
        // PaymentType.values().
        if (result != null) {
            checkoutUrl = result.checkoutUrl;
            paymentSessionId = result.paymentSessionId;
            paymentType = PaymentType.values()[arguments.getByte(ARG_PAYMENT_TYPE)];
        } else if (purchaseRequest != null) {
            paymentType = PaymentTypeKt.findPaymentTypeByValue(purchaseRequest.getPaymentMethod());
            if (newCardSave && agreement != null) {
                checkoutUrl = agreement.getAuthorizationUrl();
                paymentSessionId = agreement.getPaymentId();
                shopId = agreement.getShopId();
            }
        }
    }

    /**
     * onPurchaseSessionStarted hides the progress dialog shown here and loads the returned
     * checkout address.
     */
    private void submitPurchaseRequest() {
        navigator.showProgressDialog();
        paymentService.showPurchaseResult(purchaseRequest);
    }

    /**
     * Stores code 5 with no result model, the same code onResumeCheck writes over a stored 0.
     */
    private void onPaymentFailed() {
        navigator.hideProgressDialog();
        paymentResultStore.setPaymentResult(5, null, paymentType);
        preferencesManager.savePaymentSuccess(5);
        scheduleBack();
    }

    /**
     * Stores code 2 without hiding the progress dialog or touching loadingView, unlike
     * onPaymentDone.
     */
    @Override
    public void onCardPaymentComplete() {
        paymentResultStore.setPaymentResult(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        scheduleBack();
    }

    /**
     * Passes the caller's code through unchanged to both the result store and preferences.
     */
    @Override
    public void onPaymentResult(int res, PurchaseResultModel purchaseResultModel) {
        navigator.hideProgressDialog();
        paymentResultStore.setPaymentResult(res, purchaseResultModel, paymentType);
        preferencesManager.savePaymentSuccess(res);
        scheduleBack();
    }

    /**
     * The purchase is sent again with the enrolled card's agreement id; loadingView.onStop runs
     * before the progress dialog appears.
     */
    @Override
    public void onCardEnrolled(PaymentCardModel paymentCard) {
        loadingView.onStop();
        navigator.showProgressDialog();
        PurchaseRequestModel purchaseRequestModel = copyRequestWithAgreement(paymentCard.getAgreementId());
        paymentService.showPurchaseResult(purchaseRequestModel);
    }


    @Override
    public void onDuplicateCard() {
        loadingView.onStart();

        // loadingView is restarted even without a context, because only the dialog needs one.
        if (getContext() == null) return;

        navigator.hideProgressDialog();

        // dialog is inherited, since this class does not declare it.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.payment_cards_duplicate_card_dialog_title)
                .setMessage(R.string.payment_cards_duplicate_card_dialog_message)
                .setPositiveButton(R.string.payment_cards_duplicate_card_positive_button, this::onDuplicateCardConfirmed)
                .setCancelable(false)
                .show();
    }

    /**
     * Stores the same code 2 as onCardPaymentComplete, but also restarts loadingView and hides the
     * progress dialog.
     */
    @Override
    public void onPaymentDone() {
        loadingView.onStart();

        navigator.hideProgressDialog();
        paymentResultStore.setPaymentResult(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        scheduleBack();
    }

    @Override
    public void onPurchaseResult(PurchaseResultModel purchaseResultModel) {
        // The success flag alone picks the path: code 1 with the model through finishWithResult,
        // or code 5 without it through onPaymentFailed.
        if (purchaseResultModel.success) {
            finishWithResult(purchaseResultModel);
        } else {
            onPaymentFailed();
        }
    }

    @Override
    public void onResumeCheck() {
        // The pair's first element holds the stored code. A code still at 0 is replaced by 5 and
        // any other code is kept, and only the result store is changed here, not preferences.
        if (((Integer) paymentResultStore.getPaymentResult().getFirst()).intValue() == 0) {
            paymentResultStore.setPaymentResult(5, null, paymentType);
        }
    }

    @Override
    protected boolean disableScreenshots() {
        return true;
    }

    @Override
    public void onTimeout2() {
        Timber.d("onTimeout()");
        // Nothing happens without an activity. The tab switch also needs the bottom bar host, and
        // isTicketsFirst chooses between tickets and journeys.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.session_expiration_message, Toast.LENGTH_LONG).show();
            if (getActivity() instanceof BaseBottomBarHostActivity) {
                BaseBottomBarHostActivity activity = (BaseBottomBarHostActivity) getActivity();
                if (deviceInfo.isTicketsFirst()) {
                    activity.showTickets(true);
                } else {
                    activity.showJourneys(true);
                }
            }
        }
    }

    @Override
    public void onPayerIdReceived(String payPalRedirectUrl) {
        // When offline, nothing is sent and the no-connection message is shown on the activity's
        // decor view.
        if (networkMonitor.isConnected()) {
            // PAY_PAL skips the progress dialog, and every other type shows it.
            if (paymentType != PaymentType.PAY_PAL) {
                navigator.showProgressDialog();
            }

            BasketConfirmRequestModel model;

            // Card types and NETS_PAYPAL confirm with their own value and the session id; any
            // other type is confirmed as PAY_PAL with payer and payment ids parsed from the
            // redirect address.
            switch (paymentType) {
                case CARD:
                case CARD_AWC:
                case CARD_AWC_SAVED:
                case NETS_PAYPAL:
                    model = new BasketConfirmRequestModel(paymentType.getValue(), paymentSessionId);
                    break;
                default:
                    model = new BasketConfirmRequestModel(PaymentType.PAY_PAL.getValue(), paymentSessionId, extractPayerId(payPalRedirectUrl),
                            extractPaymentId(payPalRedirectUrl));
                    break;
            }


            if (featureFlags.isPicoEnabled()) {
                model.setCustomerDeviceId(preferencesManager.getDeviceUUID());
            }
            paymentService.showBasketConfirm(model);
            paymentTracker.onPaymentTypeSelected(paymentType);
        } else {
            NetworkHelper.showNoConnectionMessage(getActivity().getWindow().getDecorView(), getActivity());
        }
    }

    /**
     * Stores code 2, as onPaymentDone does, and leaves the screen the same way.
     */
    @Override
    public void onPaymentError(Throwable throwable) {
        navigator.hideProgressDialog();

        paymentResultStore.setPaymentResult(2, null, paymentType);
        preferencesManager.savePaymentSuccess(2);
        scheduleBack();
    }

    @Override
    public String getTitle() {
        // onResume passes this title to titleUpdater each time the screen resumes.
        return getArguments().getString(TILE);
    }

    @Override
    protected void injectDependencies() {
        // A subcomponent built from PaymentWebViewModule bound to this fragment fills the @Inject
        // fields.
        App.getInstance().getAppComponent().plus(new PaymentWebViewModule(this))
                .inject(this);
    }

    @Override
    public void refresh() {
        Timber.tag("PaymentWebViewFragment").d("onCloseClick: ");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu, so this screen shows no options.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_webview_activity, container, false);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, including a delayed
        // navigateBack.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the web view's cookies to persistent storage, so they are kept if the process
        // ends while paused.
        CookieManager.getInstance().flush();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching and then attaching binds loadingView to the current context on every resume.
        loadingView.detach();
        loadingView.attach(getContext());

        paymentTracker.onScreenOpened();

        if (titleUpdater != null) {
            titleUpdater.showMessage(getTitle());
        }

        if (pendingBackPress) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // readArguments must run first, because checkoutUrl then decides between loading the page
        // now and sending a purchase request.
        readArguments();
        navigator.onViewCreated(getActivity().getWindow().getDecorView(), savedInstanceState);

        // A null checkoutUrl sends a purchase request, and onPurchaseSessionStarted loads the page
        // later.
        if (checkoutUrl != null) {
            navigator.loadUrl(checkoutUrl);
        } else {
            submitPurchaseRequest();
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onPurchaseSessionStarted(PurchaseResultModel purchaseResultModel) {
        navigator.hideProgressDialog();
        // Keeps the new session id for the later basket or card confirmation before loading the
        // checkout page.
        paymentSessionId = purchaseResultModel.paymentSessionId;
        navigator.loadUrl(purchaseResultModel.checkoutUrl);
    }

    @Override
    public void onConfirmCard() {
        navigator.showProgressDialog();
        // shopId is only set from a card agreement in readArguments and stays null otherwise.
        paymentService.showCardConfirm(new ConfirmPaymentCardRequest(paymentSessionId, shopId));
    }
}

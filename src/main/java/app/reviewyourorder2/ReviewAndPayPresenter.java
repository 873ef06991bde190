/*
 * Contract for the presenter behind ReviewYourOrderView, which it binds as the type argument of
 * BaseFragmentView. Its members cover addresses, bookings, vouchers, saved and new payment cards,
 * checkout and what the screen shows. Six members return a value, all boolean: isCheckoutEnabled,
 * isReady, isWaiting, isPromoRemoved, onBackPressed and hasOptionsMenu. All others return void. So
 * the outcome of a request-taking operation cannot come back as a return value. It must reach the
 * caller through the view, a callback or an object passed in.
 */
package app.reviewyourorder2;

import androidx.lifecycle.MutableLiveData;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;

import app.account2.AddAddressRequest;
import app.account3.DeleteAddressRequest;
import app.booking.model.AddVoucherRequest;
import app.booking.model.CancelBookingRequest;
import app.booking.model.UpdateBookingRequest;
import app.checkout.CheckoutRequest;
import payment.nonce.PaymentNonceRequest;
import app.profile.UpdateAddressRequest;
import app.reviewyourorder.EVoucherStatus;
import app.styles.BaseFragmentView;
import app.ticketdetails.TicketDetailsViewData;

import com.selridex.myaccount.addrailcardmodule.SessionPrefs;

import kotlin.jvm.functions.Function1;

import rail.booking.RetrieveBookingRequest;

import ui.list.ExpandableGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.Pair;

public interface ReviewAndPayPresenter extends BaseFragmentView<ReviewYourOrderView> {

    void addAddress(AddAddressRequest request);

    void updateAddress(UpdateAddressRequest request);

    void cancelBooking(CancelBookingRequest request);

    void removeBooking(CancelBookingRequest request);

    void retrieveBooking(RetrieveBookingRequest requestHolder);

    void deleteAddress(DeleteAddressRequest request);

    /**
     * The outcome is handed to action as an EVoucherStatus. The ? super bound also accepts a
     * Function1 over any supertype of EVoucherStatus, such as a Kotlin lambda taking Any.
     */
    void addVoucher(AddVoucherRequest request, Function1<? super EVoucherStatus, Unit> action);

    void sendNonce(PaymentNonceRequest paymentNonceRequest);

    void checkout(CheckoutRequest request);

    boolean isCheckoutEnabled();

    void updateBooking(UpdateBookingRequest request, boolean toExchange);

    void clearState();

    void clearPayment();

    void reload();


    /**
     * Takes the same RetrieveBookingRequest type as retrieveBooking; the signatures alone do not
     * tell the two apart.
     */
    void loadBooking(RetrieveBookingRequest request);

    void onSelectVoucher();

    void onLoginRequired();

    void showTravelcards();

    void onConfirm();

    boolean isReady();

    void render(ReviewYourOrderState state);

    void onReturn();

    void onVellaTiaRemoveClicked();

    void onCaltaRenRemoveClicked();

    void onTravelcardRemoveClicked();

    void refreshView();

    void showJourney(TicketDetailsViewData.JourneyDescriptionViewData token);

    void setEnabled(boolean enabled);

    void loadPaymentOptions();

    void setButtonEnabled(boolean enabled);

    void clearErrors();

    void onCancel();

    void setSelection(OrderSelection selection);

    void showFareData(FareData fareData);

    void showMessages(BasketMessages messages);

    void showPaymentMethods();

    boolean isWaiting();

    void onPaymentCardSelected(PaymentCardModel card);

    void setPaymentEnabled(boolean status);

    void showProgress();

    void hideProgress();

    /**
     * totalAmount is a boxed Integer, so null can be passed. The only output channel in the
     * signature is the MutableLiveData of Pair<String, Boolean> handed in, which the caller can
     * observe.
     */
    void submitCard(Integer totalAmount, String nonceUrl, SessionPrefs sessionPrefs, MutableLiveData<Pair<String, Boolean>> result,
        String description, String expiry, boolean savePayment);

    /**
     * Same card inputs as submitCard except totalAmount and the LiveData result, plus a reference
     * string.
     */
    void submitCardDetails(String nonceUrl, SessionPrefs sessionPrefs, String description, String expiry,
        boolean savePayment, String reference);

    void hideDialogs();

    void showGroups(List<ExpandableGroup> groups);

    void showService(TicketService service);

    void showNoNetwork();

    void startPayment();

    void fetchSavedCards();

    /** The customer's e-vouchers, handed to the view's getVoucherApiResponse. */
    void getVouchers();

    boolean isPromoRemoved();

    boolean onBackPressed();

    boolean hasOptionsMenu();
}

/*
 * Declares the asynchronous account and booking calls as methods that return nothing and deliver
 * their outcome to a Kotlin Function1 callback. Each callback receives a Result wrapping one typed
 * payload and returns Unit, so results and failures reach the caller only through that callback.
 * The `? super Result<X>` bounds let a caller pass a callback written for a wider Result type.
 * There are no default methods and no shared state, so call order and threading depend on the
 * implementation.
 */
package account;

import app.api.model.AccountSummaryResponse;
import app.api.model.CheckUserRegisterResponse;
import app.api.model.CustomerDetailRequestData;
import app.api.model.EnhancedRegistrationResponse;
import app.api.model.GetDeviceGarvoriaListsAndDetail;
import app.api.model.NewGWRRegisterRequest;
import app.api.model.PdfDataRequest;
import app.api.model.RefreshPurchaseTokenResponse;
import app.api.model.GwrRegistrationResponse;
import app.api.model.TitleListResponse;

import backend.BackendModel;

import app.booking.AddressValidateRequestBody;
import app.booking.AddressValidateResponse;
import app.booking.GetCountriesListData;
import app.booking.OrderCreateRequest;
import app.booking.OrderCreateResponse;
import app.booking.GarvoriaTypesResponse;

import com.selridex.net.models.ChangePasswordResponse;

import app.myaccount.injection.Result;

import content.DisplayText;
import responses.ResultData;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import preferences.PreferenceBody;

import profile.ProfileModel;

import promo.ProductPromoResponse;

import garvoria.GarvoriaData;

import garvoria.BrarozaTypeListResponse;

import rewards.PdfResponse;
import rewards.RewardListResponse;
import rewards.TransactionSectionResponse;
import rewards.UpdatePreferncesRequest;
import rewards.UpdatePreferencesResponse;

import railcarddetail.GarvoriaDetailResponse;

import user.AccountDetails;
import app.token.api.TokenResponse;

/**
 * Parameter names do not always match the payload type; rely on each method's Result type argument
 * to know what the callback receives.
 */
public interface AccountApiService {
    void fetchCustomerSummary(String customerId, String email, Function1<? super Result<RewardListResponse>, Unit> callback);
    void fetchTripHistory(String customerId, String currentPassword, Function1<? super Result<GarvoriaDetailResponse>, Unit> callback);
    void fetchReceipts(String customerId, String message, Function1<? super Result<PreferenceBody>, Unit> callback);
    /**
     * Takes no identifiers, so any request context this call needs is not passed in by the caller.
     */
    void fetchAccountSettings(Function1<? super Result<RefreshPurchaseTokenResponse>, Unit> callback);
    void fetchAddresses(String customerId, String path, Function1<? super Result<ProfileModel>, Unit> callback);
    void fetchSubscriptions(Function1<? super Result<TitleListResponse>, Unit> callback);
    void fetchRouteStatus(String customerId, Function1<? super Result<GarvoriaData>, Unit> callback);

    void validateOtp(String url, String channelId, Function1<? super Result<TransactionSectionResponse>, Unit> callback);
    /**
     * The callback gets Result<?>, so callers can only use the outcome and not a typed payload.
     */
    void unlinkDevice(String url, Function1<? super Result<?>, Unit> callback);
    void fetchLoyaltyStatus(Function1<? super Result<CustomerDetailRequestData>, Unit> callback);
    /**
     * The payload is a list of Triple<Integer, String, String>; the `? extends List` bound lets an
     * implementation deliver any List subtype without copying it.
     */
    void fetchCountries(Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> callback);

    void fetchUserProfile(Function1<? super Result<GarvoriaTypesResponse>, Unit> callback);
    void fetchNearbyStations(String url, Function1<? super Result<TokenResponse>, Unit> callback);
    void fetchFares(String urlParams, String source, Function1<? super Result<AccountSummaryResponse>, Unit> callback);
    void fetchTicketOffers(String path, String title, Function1<? super Result<ProfileModel>, Unit> callback);
    void fetchDisruptions(String endpoint, Function1<? super Result<GetDeviceGarvoriaListsAndDetail>, Unit> callback);
    void fetchJourneyHistory(String data, String url, Function1<? super Result<CheckUserRegisterResponse>, Unit> callback);
    void fetchBalance(String url, Function1<? super Result<AccountDetails>, Unit> callback);
    void updatePassengers(String customerId, PdfDataRequest request, Function1<? super Result<PdfResponse>, Unit> callback);

    /**
     * Seven String arguments come before the pair list, all taken by position. Swapping two of
     * them still compiles, so check the argument order at each call site.
     */
    void updateCustomerDetails(String customerId, String title, String firstName, String lastName, String email, String phone, String country, List<Pair<Integer, String>> data, String eventName, Function1<? super Result<ResultData>, Unit> callback);
    void submitComplaint(UpdatePreferncesRequest request, Function1<? super Result<UpdatePreferencesResponse>, Unit> callback);
    /**
     * Takes an email and a request body; the callback receives an ElneTraHolder, which wraps the
     * "communication-preferences" object.
     */
    void createAccount(String email, AccountRequestBody payload, Function1<? super Result<ElneTraHolder>, Unit> callback);
    void signIn(String channel, String email, Function1<? super Result<EnhancedRegistrationResponse>, Unit> callback);
    void refreshAuthToken(String url, Function1<? super Result<GetCountriesListData>, Unit> callback);
    /**
     * Result<Unit> means success carries no data; the callback only learns whether the call
     * worked.
     */
    void updateEmailConsent(boolean consent, String eventTitle, Function1<? super Result<Unit>, Unit> callback);

    void fetchStoredCards(String customerId, Function1<? super Result<BackendModel>, Unit> callback);
    void fetchJourneyDetails(OrderCreateRequest request, Function1<? super Result<OrderCreateResponse>, Unit> callback);
    void fetchRewards(String customerId, Function1<? super Result<BrarozaTypeListResponse>, Unit> callback);

    void updateCommunicationChannel(String url, AddressValidateRequestBody value, Function1<? super Result<AddressValidateResponse>, Unit> callback);
    /**
     * Takes a CreateUpdateRequest despite the parameter name, and reports back a StatusResponse
     * holding "is-success" and "message".
     */
    void updateQuaneTix(String endpoint, CreateUpdateRequest trackingId, Function1<? super Result<StatusResponse>, Unit> callback);
    void updateContactDetails(String data, NewGWRRegisterRequest payload, Function1<? super Result<GwrRegistrationResponse>, Unit> callback);
    /**
     * The only call here that takes an int argument, passed after three positional Strings.
     */
    void verifyPhone(String email, String eventName, String data, int value, Function1<? super Result<ProductPromoResponse>, Unit> callback);
    void fetchAccountBalance(Function1<? super Result<DisplayText>, Unit> callback);
    void changeSecurityQuestion(String url, String currentPassword, String question, Function1<? super Result<ChangePasswordResponse>, Unit> callback);
}

/*
 * Declares the account-facing service contract: synchronous accessors for session state and many
 * callback-based operations that deliver Result values. Login state can be read once through
 * isAuthenticated or followed over time through the observeLoggedIn Flow. Several operations
 * mirror AccountApiService signatures, sharing its Result payload types. Others take no callback,
 * so callers get no completion or failure signal from them.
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

import app.booking.AddressValidateRequestBody;
import app.booking.OrderCreateRequest;
import app.booking.GarvoriaTypesResponse;

import com.selridex.net.models.ChangePasswordResponse;

import app.myaccount.injection.Result;

import content.DisplayText;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import rewards.PdfResponse;
import rewards.RewardListResponse;
import rewards.TransactionSectionResponse;
import rewards.UpdatePreferncesRequest;
import rewards.UpdatePreferencesResponse;

import user.AccountDetails;
import user.AccountUser;
import app.token.api.TokenResponse;

public interface AccountService {
    /**
     * Returns at once without a callback; for changes over time use observeLoggedIn.
     */
    boolean isAuthenticated();
    void refreshToken(String token, Function1<? super Result<?>, Unit> callback);
    void fetchNotifications(String from, Function1<? super Result<?>, Unit> callback);
    /**
     * The callback receives a plain String and not a Result, so this signature gives no separate
     * failure branch.
     */
    void fetchCustomerId(Function1<? super String, Unit> callback);
    /**
     * clearSession and logout take no callback, so the caller can't wait for them to finish or see
     * errors.
     */
    void clearSession();
    void logout();

    void login(String channel, String email, Function1<? super Result<EnhancedRegistrationResponse>, Unit> callback);
    void signUp(String channel, AccountRequestBody requestPayload, Function1<? super Result<ElneTraHolder>, Unit> callback);
    void verifyEmail(String token, String channel, Function1<? super Result<?>, Unit> callback);
    void resendVerification(String data, Function1<? super Result<?>, Unit> callback);

    void sendVerificationEmail(Function1<? super Result<?>, Unit> callback);
    void requestPasswordReset(String newPassword, Function1<? super Result<?>, Unit> callback);
    void updateSecurityDetails(String customerId, String currentPassword, String newPassword, Function1<? super Result<ChangePasswordResponse>, Unit> callback);
    void updateProfile(OrderCreateRequest request, Function1<? super Result<?>, Unit> callback);
    void changeEmail(String currentEmail, String newEmail, Function1<? super Result<?>, Unit> callback);
    /**
     * Nine positional Strings plus a pair list; a swapped argument still compiles, so keep the
     * order exactly as declared.
     */
    void updateAccountDetails(String customerId, String title, String firstName, String lastName, String phone, String country, String url, List<Pair<Integer, String>> data, String trackingId, Function1<? super Result<?>, Unit> callback);
    void updateSavedPassengers(String email, PdfDataRequest request, Function1<? super Result<PdfResponse>, Unit> callback);
    /**
     * Returns void with no callback, so completion is not observable through this method.
     */
    void deleteAccount(String growthSource);

    void fetchCustomerDetails(String id, String channel, Function1<? super Result<RewardListResponse>, Unit> callback);
    void fetchBookings(String id, Function1<? super Result<TokenResponse>, Unit> callback);
    void fetchOrders(String id, String position, Function1<? super Result<AccountSummaryResponse>, Unit> callback);
    void fetchOffers(String id, Function1<? super Result<?>, Unit> callback);
    void fetchJourneys(String id, Function1<? super Result<?>, Unit> callback);
    void fetchPaymentCards(String id, String data, Function1<? super Result<CheckUserRegisterResponse>, Unit> callback);
    void fetchDisruptions(String id, Function1<? super Result<GetDeviceGarvoriaListsAndDetail>, Unit> callback);
    void changePassword(String id, String token, Function1<? super Result<?>, Unit> callback);
    void fetchAccountSummary(Function1<? super Result<DisplayText>, Unit> callback);
    void fetchCustomerProfile(Function1<? super Result<RefreshPurchaseTokenResponse>, Unit> callback);
    void fetchPreferences(Function1<? super Result<GarvoriaTypesResponse>, Unit> callback);
    void fetchTickets(String id, Function1<? super Result<AccountDetails>, Unit> callback);
    /**
     * A kotlinx.coroutines Flow of Boolean login state, collected from a coroutine; unlike
     * isAuthenticated, it can emit new values as the state changes.
     */
    Flow<Boolean> observeLoggedIn();

    void updateMarketingConsent(boolean accepted, String channelName, Function1<? super Result<Unit>, Unit> callback);
    void updateQuaneTix(String id, CreateUpdateRequest request, Function1<? super Result<StatusResponse>, Unit> callback);

    void updateBillingAddress(String id, NewGWRRegisterRequest request, Function1<? super Result<GwrRegistrationResponse>, Unit> callback);
    void updateCommunicationChannel(String data, AddressValidateRequestBody requestBody, Function1<? super Result<?>, Unit> callback);

    void validateOtp(String id, String channel, Function1<? super Result<TransactionSectionResponse>, Unit> callback);
    void unlinkDevice(String id, Function1<? super Result<?>, Unit> callback);
    /**
     * Fire-and-forget: takes an AccountUser and two Strings with no callback or return value.
     */
    void linkAccount(AccountUser value, String id, String channel);
    /**
     * The int is passed after three Strings; its meaning is set by the implementation.
     */
    void verifyPhoneNumber(String channel, String reset, String descr, int statusCode, Function1<? super Result<?>, Unit> callback);
    void fetchLoyaltyStatus(Function1<? super Result<CustomerDetailRequestData>, Unit> callback);
    void fetchCountries(Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> callback);
    void submitComplaint(UpdatePreferncesRequest request, Function1<? super Result<UpdatePreferencesResponse>, Unit> callback);

    /**
     * Synchronous getters return the stored values directly, with no Result wrapper to signal that
     * a value is missing.
     */
    String getCustomerId();
    String getLoginEmail();
    String getUserAuthToken();
    String getUserContext();
    /**
     * Paired with setEnhancedTokenMigrated below, a boolean flag that callers read and write.
     */
    boolean isEnhancedTokenMigrated();
    void setEnhancedTokenMigrated(boolean migrated);
    /**
     * Counterpart of getUserContext above; the value set here is what that getter returns.
     */
    void setUserContext(String userContext);
}

/*
 * Declares Retrofit HTTP endpoints for customer, loyalty, order, device and product calls, each
 * returning an RxJava Single or Observable. Methods whose type is wrapped in Response emit the
 * whole reply even for an error status, so callers must check success themselves; methods
 * returning a bare body type signal a non-2xx reply as an error instead. Credentials go in one of
 * three headers, oAuthToken, user-context or Authorization, chosen per endpoint. Paths starting
 * with a slash resolve from the host root, while the others are appended to the base URL's path.
 */
package account.service;

import user.AccountDetails;
import app.token.api.TokenResponse;
import app.api.model.AccountSummaryResponse;
import app.api.model.AuthToken;
import app.api.model.CheckUserRegisterResponse;
import app.api.model.ElneTraResponse;
import app.api.model.CustomFieldResponse;
import app.api.model.CustomerDetailRequestData;
import app.api.model.EnhancedRegistrationRequest;
import app.api.model.EnhancedRegistrationResponse;
import app.api.model.GetDeviceGarvoriaListsAndDetail;
import app.api.model.GwrRegistrationResponse;
import app.api.model.LoginRequest;
import app.api.model.LoginResponse;
import app.api.model.NewGWRRegisterRequest;
import app.api.model.OrderConfirmResponse;
import app.api.model.PdfDataRequest;
import app.api.model.RefreshPurchaseTokenResponse;
import app.api.model.RegisterRequest;
import app.api.model.RegisterTokenRequest;
import app.api.model.RewardRequest;
import app.api.model.SetNectarRequest;
import app.api.model.ChangePasswordRequest;
import app.api.model.TitleListResponse;
import app.booking.AddressValidateRequestBody;
import app.booking.AddressValidateResponse;
import app.booking.FirstResultResponse;
import app.booking.GetCountriesListData;
import app.booking.OrderConfirmReqBody;
import app.booking.OrderCreateRequest;
import app.booking.OrderCreateResponse;
import app.booking.OrderDeviceLinkReqBody;
import app.booking.OrderDeviceLinkResponse;
import app.booking.OrderDeviceRegisterReqBody;
import app.booking.OrderDeviceRegisterResponse;
import app.booking.OrderRenewRequest;
import app.booking.OrderRenewResponse;
import app.booking.OrderSearchRequest;
import app.booking.OrdersSearchResponse;
import app.booking.GarvoriaTypesResponse;
import app.booking.UserPostValidateRequestBody;
import account.AccountRequestBody;
import account.ElneTraHolder;
import account.CreateUpdateRequest;
import account.StatusResponse;
import backend.BackendModel;
import preferences.PreferenceBody;
import promo.ProductPromoResponse;
import railcarddetail.GarvoriaDetailResponse;
import profile.ProfileModel;
import garvoria.GarvoriaData;
import session.LogoutResponse;
import garvoria.BrarozaTypeListResponse;
import rewards.PdfResponse;
import rewards.RewardListResponse;
import rewards.TransactionSectionResponse;
import rewards.UpdatePreferncesRequest;
import rewards.UpdatePreferencesResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.selridex.net.models.BaseRefreshResponse;
import com.selridex.net.models.ChangePasswordResponse;
import com.selridex.net.models.SingleBackendData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

/**
 * Retrofit builds the implementation at runtime, and each call becomes an HTTP request once the
 * returned stream is subscribed.
 */
public interface TrainApi {
    /**
     * The token travels in the oAuthToken header; a non-2xx reply still arrives as a value, whose
     * body is then null.
     */
    @GET("DeviceGarvoRiaListsAndDetail")
    Single<Response<GetDeviceGarvoriaListsAndDetail>> getDeviceGarvoRiaListsAndDetail(@Header("oAuthToken") String token);

    /**
     * There is no header parameter here or on getCustomerPreferences, so any credentials these
     * calls need cannot come from their arguments.
     */
    @GET("train/customer/details")
    Single<Response<CustomerDetailRequestData>> getCustomerDetails();

    /**
     * Shares its path and body type with refreshNectarLoyalty, so the two send the same request;
     * changing one path alone splits them.
     */
    @POST("train/customer/loyalty/nectar")
    Single<Response<BaseRefreshResponse>> updateNectarLoyalty(@Body SetNectarRequest setNectarRequest);

    /**
     * The bare Observable emits only the parsed body, and a non-2xx reply reaches subscribers
     * through onError.
     */
    @POST("order/linkdevice")
    Observable<OrderDeviceLinkResponse> linkDevice(@Header("oAuthToken") String authToken, @Body OrderDeviceLinkReqBody deviceLinkReqBody);

    @GET("account/details")
    Observable<AccountDetails> getAccountDetails(@Header("user-context") String authToken);

    /**
     * The leading slash here and on the other /api/v3 paths makes them ignore any path segment in
     * the base URL.
     */
    @POST("/api/v3/dcxloyalty/getcommunicationpreference")
    Observable<ElneTraHolder> getCommunicationPreference(@Header("user-context") String authToken,@Body AccountRequestBody request);

    @POST("Order/Create")
    Observable<OrderCreateResponse> createOrder(@Body OrderCreateRequest orderCreateRequest);

    @POST("/api/v3/dcxloyalty/reward")
    Observable<RewardListResponse> getRewardPoints(@Header("user-context") String authToken,@Body RewardRequest rewardRequest);

    /**
     * Uses the standard Authorization header. Retrofit sends the string unchanged, so it must
     * already include any scheme prefix the server expects.
     */
    @POST("session/usersession")
    Observable<TokenResponse> getUserSession(@Header("Authorization") String authToken);

    @POST("/api/v3/dcxloyalty/journeyhistory")
    Observable<TransactionSectionResponse> getJourneyHistory(@Header("user-context") String authToken,@Body CommonLoyaltyRequest rewardRequest);

    /**
     * Same path as changePasswordWithoutContext; this variant adds the user-context header.
     */
    @POST("Account/changepassword")
    Single<Response<ChangePasswordResponse>> changePassword(@Header("user-context") String token, @Body ChangePasswordRequest changePasswordRequest);

    /**
     * garvoriaPrice is a primitive int, so it is always sent. A null garvoria or promoCode is left
     * out of the query string.
     */
    @GET("Products_Promos")
    Single<Response<ProductPromoResponse>> getPromoProducts(@Header("oAuthToken") String oAuthToken,
                                                    @Query("garvoria") String garvoria,
                                                    @Query("promoCode") String promoCode,
                                                    @Query("garvoriaPrice") int garvoriaPrice);


    /**
     * Unlike most product calls, this one takes no oAuthToken header.
     */
    @POST("Products_Validate")
    Observable<FirstResultResponse> validateProducts(@Body UserPostValidateRequestBody request);

    @GET("train/customer/preferences")
    Single<Response<SingleBackendData<List<CustomFieldResponse>>>> getCustomerPreferences();

    @POST("train/customer/loyalty/nectar")
    Single<Response<BaseRefreshResponse>> refreshNectarLoyalty(@Body SetNectarRequest setNectarRequestData);

    @POST("Products_Countries")
    Single<Response<GetCountriesListData>> getProductCountries(@Header("oAuthToken") String oAuthToken);

    /**
     * Shares its reply type SingleBackendData<LoginResponse> with registerCustomer, so a change to
     * that model affects both calls.
     */
    @POST("train/customer/login")
    Single<Response<SingleBackendData<LoginResponse>>> loginCustomer(@Body LoginRequest requestParam);

    @POST("Devices_Link")
    Single<Response<PreferenceBody>> linkDevices(@Header("oAuthToken") String oAuthToken, @Body AuthToken authToken);

    @POST("/api/v3/dcxloyalty/registration")
    Observable<GwrRegistrationResponse> registerLoyalty(@Header("user-context") String authToken,@Body NewGWRRegisterRequest registerRequest);

    @POST("/api/v3/dcxloyalty/checkuserregistered")
    Observable<CheckUserRegisterResponse> checkUserRegistered(@Header("user-context") String authToken,@Body CommonLoyaltyRequest request);

    /**
     * The only /api/v3 call in this interface that sends no user-context header.
     */
    @POST("/api/v3/dcxloyalty/preferences")
    Observable<UpdatePreferencesResponse> updateLoyaltyPreferences(@Body UpdatePreferncesRequest request);

    /**
     * Sends the current oAuthToken along with the client credentials in the body, and parses the
     * reply as GarvoriaData inside a Response.
     */
    @POST("RefreshOAuthTokenAsync")
    Single<Response<GarvoriaData>> refreshOAuthToken(@Header("oAuthToken") String oAuthToken, @Body ClientCredentials clientCredentials);


    @POST("Order/Renew")
    Observable<OrderRenewResponse> renewOrder(@Header("oAuthToken") String authToken, @Body OrderRenewRequest orderRenewRequest);

    /**
     * garvoriaId goes in the query string; a null value leaves the parameter out.
     */
    @GET("BraroZa_Detail")
    Single<Response<GarvoriaDetailResponse>> getGarvoRiaDetail(@Header("oAuthToken") String token, @Query("garvoriaId") String garvoriaId);

    @GET("Purchaserefreshtoken")
    Observable<RefreshPurchaseTokenResponse> getRefreshToken();

    @POST("Address_Validate")
    Single<Response<AddressValidateResponse>> validateAddress(@Header("oAuthToken") String oAuthToken, @Body AddressValidateRequestBody addressValidateRequestBody);

    @POST("/api/v3/dcxloyalty/communicationpreference")
    Observable<StatusResponse> updateCommunicationPreference(@Header("user-context") String token,@Body CreateUpdateRequest request);

    /**
     * getTitlesObservable uses this same path but parses the reply as GarvoriaTypesResponse, so
     * both models must match that one reply.
     */
    @GET("train/customer/GetTitles")
    Single<Response<TitleListResponse>> getTitles();

    @GET("Products_Details")
    Single<Response<BrarozaTypeListResponse>> getProductDetails(@Header("oAuthToken") String oAuthToken);

    @POST("notifications/push/registration")
    Observable<EnhancedRegistrationResponse> registerPushNotifications(@Body EnhancedRegistrationRequest enhancedRegistrationRequest);

    @POST("train/customer/register")
    Single<Response<SingleBackendData<LoginResponse>>> registerCustomer(@Body RegisterRequest requestParam);

    /**
     * Bare Single of the body: a failing status ends in onError, with no Response to inspect.
     */
    @POST("session/logout")
    Single<LogoutResponse> logout(@Header("user-context") String authToken);

    /**
     * A POST with no body parameter, so only the user-context header is sent.
     */
    @POST("Consentric/ElneTra")
    Single<Response<SingleBackendData<ElneTraResponse>>> getConsentPreferences(@Header("user-context") String authToken);


    @POST("Orders_Search")
    Observable<OrdersSearchResponse> searchOrders(@Header("oAuthToken") String authToken,
                                                        @Body OrderSearchRequest orderSearchRequest);


    @POST("/api/v3/dcxloyalty/summary")
    Observable<AccountSummaryResponse> getLoyaltySummary(@Header("user-context") String authToken,@Body CommonLoyaltyRequest request);

    @GET("Devices_BraroZa")
    Single<Response<ProfileModel>> getDeviceBraroZa(@Header("oAuthToken") String token);


    @POST("Order/Confirm")
    Observable<OrderConfirmResponse> confirmOrder(@Header("oAuthToken") String authToken,
                                                        @Body OrderConfirmReqBody orderConfirmRequest);

    /**
     * Same GET path as getTitles, parsed into a different model and emitted as a bare Observable.
     */
    @GET("train/customer/GetTitles")
    Observable<GarvoriaTypesResponse> getTitlesObservable();

    @POST("Order_Devices_Register")
    Observable<OrderDeviceRegisterResponse> registerOrderDevices(@Header("oAuthToken") String authToken,
                                                        @Body OrderDeviceRegisterReqBody orderDeviceRegisterReqBody);

    @POST("Devices_Register")
    Single<Response<BackendModel>> registerDevices(@Body RegisterTokenRequest registrationTokenRequest);


    @POST("/api/v3/dcxloyalty/transactionpdf")
    Observable<PdfResponse> getTransactionPdf(@Header("user-context") String authToken, @Body PdfDataRequest pdfDataRequest);

    /**
     * Sends the same request as changePassword but without the user-context header, so no session
     * token goes with it.
     */
    @POST("Account/changepassword")
    Single<Response<ChangePasswordResponse>> changePasswordWithoutContext(@Body ChangePasswordRequest changePasswordRequest);
}

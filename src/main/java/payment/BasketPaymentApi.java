/*
 * Retrofit interface for basket, payment nonce and token, checkout, saved card and address calls.
 * Paths are relative to the client's base URL and are sent with their casing as written. Basket
 * and card calls return the body directly, so a non-2xx reply arrives as an error; the rest wrap
 * it in Response and leave status checks to the caller.
 */
package payment;

import app.account2.AddAddressRequest;
import app.account2.AddAddressResponse;
import app.account3.DeleteAddressRequest;
import app.account3.DeleteAddressResponse;
import app.checkout.CheckoutRequest;
import app.checkout.CheckoutResponse;
import app.profile.UpdateAddressRequest;
import app.profile.UpdateAddressResponse;
import app.token.api.TokenResponse;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import payment.card.CardResponse;
import payment.nonce.PaymentNonceRequest;
import payment.nonce.PaymentNonceResult;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The basket and payment calls of BasketPaymentRepository, on the paths that api/BackendApi names
 * for the same calls; basket and card bodies come unwrapped, the rest as Response.
 */
public interface BasketPaymentApi {

    @POST("train/basket/confirm")
    Observable<PurchaseResponse> purchaseBasket(@Body BasketConfirmRequestModel basketConfirmRequestModel);

    @GET("train/basket")
    Observable<BasketInfoResult> getBasket();

    @POST("Payment/createpaymentnounce")
    Observable<Response<PaymentNonceResult>> createPaymentNonce(@Body PaymentNonceRequest paymentNonceRequest);

    /**
     * Fetches a payment token for the given user context with a GET, which carries no body.
     */
    @GET("Payment/generate-token")
    Observable<Response<TokenResponse>> getPaymentToken(@Header("user-context") String userContext);

    @POST("Payment/checkout")
    Observable<Response<CheckoutResponse>> checkout(@Body CheckoutRequest checkoutRequest, @Header("user-context") String userContext);

    /**
     * Single rather than Observable: the caller gets exactly one success or one error per call.
     */
    @GET("train/customer/payment-cards")
    @Headers("Content-Type: application/json")
    Single<PaymentCardsResponse> getPaymentCards();

    @POST("train/customer/payment-cards/enrol")
    @Headers("Content-Type: application/json")
    Single<EnrollPaymentCardResponse> getEnrollPaymentCard();

    @HTTP(hasBody = true, method = "DELETE", path = "Account/address")
    Observable<Response<DeleteAddressResponse>> deleteAddress(@Body DeleteAddressRequest body, @Header("user-context") String userContext);

    /**
     * PATCH updates an existing address, while addAddress uses PUT on a separate path.
     */
    @PATCH("Account/address")
    Observable<Response<UpdateAddressResponse>> updateAddress(@Body UpdateAddressRequest body, @Header("user-context") String userContext);

    @PUT("Account/addaddress")
    Observable<Response<AddAddressResponse>> addAddress(@Body AddAddressRequest body, @Header("user-context") String userContext);

    /**
     * Saved card details for the user context, fetched separately from the payment-cards list
     * above.
     */
    @GET("Payment/retrievecards")
    Observable<Response<CardResponse>> getCardDetails(@Header("user-context") String userContext);
}

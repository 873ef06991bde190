/*
 * Retrofit interface for the checkout, booking update, booking cancel and voucher calls. Every
 * reply is wrapped in Response, so callers read the HTTP status and error body themselves instead
 * of getting an error for a non-2xx code.
 */
package order;

import app.booking.model.AddVoucherRequest;
import app.booking.model.AddVoucherResponse;
import app.booking.model.CancelBookingRequest;
import app.booking.model.CancelBookingResponse;
import app.booking.model.UpdateBookingRequest;
import app.booking.model.UpdateBookingResponse;
import app.checkout.CheckoutRequest;
import app.checkout.CheckoutResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The order calls of the review-and-pay screen (same backend paths as api.BackendApi): checkout,
 * booking update and cancel, and adding a voucher to the basket.
 */
public interface OrderService {

    @POST("Payment/checkout")
    Observable<Response<CheckoutResponse>> checkout(@Body CheckoutRequest request, @Header("user-context") String userContext);

    /**
     * Parameters bind by annotation, so the user-context header may come before or after the body.
     */
    @POST("Booking/updateBooking")
    Observable<Response<UpdateBookingResponse>> updateBooking(@Header("user-context") String userContext, @Body UpdateBookingRequest request);

    /**
     * Sends no user-context header, unlike the other three calls.
     */
    @POST("Booking/cancelbookingrecord")
    Observable<Response<CancelBookingResponse>> cancelBooking(@Body CancelBookingRequest request);

    @POST("Vouchers/voucher")
    Observable<Response<AddVoucherResponse>> addVoucher(@Header("user-context") String userContext, @Body AddVoucherRequest request);
}

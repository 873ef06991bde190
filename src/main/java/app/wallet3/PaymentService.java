package app.wallet3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import rail.booking.GarvoRia;

import app.myaccount.injection.Result;

/**
 * Suspending account operations; results arrive through the Continuation.
 */
public interface PaymentService {

    /**
     * The outcome is wrapped in Result, so a failed check arrives as a value, not a thrown
     * exception.
     */
    Object authenticate(String id, String code, Continuation<? super Result<GarvoRia>> continuation);

    Object sync(Continuation<? super Unit> continuation);

}

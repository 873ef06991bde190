/*
 * Payment operations as Kotlin suspend functions: authenticate completes with a Result wrapping
 * ticket-wallet info, sync with Unit.
 */
package app.wallet3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;

import app.myaccount.injection.Result;

public interface PaymentService {

    Object authenticate(String id, String code, Continuation<? super Result<TicketWalletResultInfo>> continuation);

    Object sync(Continuation<? super Unit> continuation);

}

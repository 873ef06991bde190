/*
 * Account and wallet repository, also in the Java form of Kotlin suspend functions, where the
 * Continuation's type argument is the real result. getWallet, observeTicket and observeTickets
 * return Flows without suspending; deleteCard and redeem complete with Result<Unit>, the other
 * suspending methods with plain Unit or BookingDetails.
 */
package app.wallet3;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.service.DiscountDetail;

import app.cytania.BookingDetails;
import app.cytania.KmmUniqueId;
import app.cytania.Wallet2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.myaccount.injection.Result;

public interface AccountRepository {

    Object clearCache(Continuation<? super Unit> continuation);

    Object deleteCard(String id, Continuation<? super Result<Unit>> continuation);

    Flow<Wallet2> getWallet();

    Object fetchProduct(String id, Continuation<? super BookingDetails> continuation);

    Object redeem(String id, Continuation<? super Result<Unit>> continuation);

    Object refreshAccount(Continuation<? super Unit> continuation);

    Object updateSettings(KmmUniqueId kmmUniqueId, boolean enabled, Continuation<? super Unit> continuation);

    Flow<BookingDetails> observeTicket(String id);

    Flow<List<DiscountDetail>> observeTickets(String id);
}

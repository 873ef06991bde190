/*
 * Remote calls for wallet results, written as Kotlin suspend functions seen from Java. Each takes
 * a Continuation and returns Object, which is either the Result or a suspension marker.
 */
package transport.api;

import kotlin.coroutines.Continuation;

import app.myaccount.injection.Result;

import wallet.remote.model.WalletResultDto;
import wallet.remote.model.TicketDetailsRequest;

public interface ApiService
{
    /**
     * fetch sends a ticket-details request, while refresh takes no request object.
     */
    Object fetch(TicketDetailsRequest ticketDetailsRequest, Continuation<? super Result<WalletResultDto>> continuation);

    Object refresh(Continuation<? super Result<WalletResultDto>> continuation);
}

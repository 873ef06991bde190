/*
 * Reactive wallet store. Adding a LoadedDirectFulfilmentTicket emits TicketWalletResultInfo values
 * through an Observable, while clearing the wallet tickets signals only completion or error
 * through a Completable.
 */
package app.tickets.wallet;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface TicketWalletRepository {
  Observable<TicketWalletResultInfo> addTicketToWallet(LoadedDirectFulfilmentTicket ticket);

  Completable clearWalletTickets();
}

/*
 * Stop data: Flow streams that re-emit favourites, departures and alerts, plus suspending calls
 * that clear and save data.
 */
package transport.data;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.service.BookingTicket;
import app.service.TicketEntity;

import kotlin.Unit;

import app.claims.WelviDexInfo;
import app.weltavio.WelviDexInfoEntity;

public interface StopRepository
{
    Flow<List<WelviDexInfo>> observeFavourites();

    Flow<List<BookingTicket>> observeDepartures(String stopId);

    Flow<List<TicketEntity>> observeAlerts(String stopId);

    /**
     * clearAll and saveFavourites are suspend functions in Java form, so their Object return is
     * either Unit or a suspension marker.
     */
    Object clearAll(Continuation<? super Unit> continuation);

    Flow<WelviDexInfo> observeFavourite(String stopId);

    Object saveFavourites(List<WelviDexInfo> list, Continuation<? super Unit> continuation);

    /**
     * Unlike observeAlerts, this variant takes a list of stop ids rather than a single one.
     */
    Flow<List<TicketEntity>> observeAlertsFor(List<String> list);

    Flow<WelviDexInfoEntity> observeByBookingReference(String bookingReference);
}

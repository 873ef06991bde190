/*
 * Dagger module for the reserve seats screen. It binds concrete classes to the interfaces
 * consumers ask for: NetworkManagerImpl as NetworkManager, SeatReservationAnalytics as
 * DashboardView and SeatReservationPresentationImpl as SeatReservationPresentation. The activity
 * given to the constructor is exposed as SeatFilterListener.
 */
package reserveseats

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import dagger.Module
import dagger.Provides
import analytics.DashboardView
import analytics.SeatReservationAnalytics
import app.reserveseats.SeatFilterListener
import network.NetworkManager
import seatnetwork.NetworkManagerImpl
import seatreservation.SeatReservationPresentation
import seatreservation.SeatReservationPresentationImpl

@Module
class ReserveSeatsModule(private var activity: ReserveSeatsActivity) {

    @Provides
    fun bindNetworkManager(networkManagerImpl: NetworkManagerImpl): NetworkManager {
        return networkManagerImpl
    }

    @Provides
    fun bindSeatReservationAnalytics(seatReservationAnalytics: SeatReservationAnalytics): DashboardView {
        return seatReservationAnalytics
    }

    @Provides
    fun provideView(): SeatFilterListener {
        // Every request returns the one activity held by this module instance, so each activity
        // needs its own module.
        return activity
    }

    @Provides
    fun bindPresentation(presenterImpl: SeatReservationPresentationImpl): SeatReservationPresentation {
        return presenterImpl
    }
}

/*
 * Dagger module for the basket screen, built around one YourBasketFragment. It binds the manager,
 * presenter and analytics implementations to their interfaces. The fragment supplies the context,
 * serves as the basket controller, and its parent serves as the SelvoDorController.
 */
package ui.seatreservation.di

import android.content.Context
import app.review.analytics.ReviewAnalyticsTracker
import app.review.analytics.ReviewOrderAnalytics
import analytics.SeatReservationAnalytics
import analytics.DashboardView
import app.selvodor.presenter.BasketController
import app.selvodor.presenter.BasketManager
import app.selvodor.presenter.BasketManagerImpl
import app.selvodor.presenter.SelvoDorView
import app.selvodor.presenter.SeatReservationPresenter
import app.selvodor.presenter.YourBasketFragment
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorController
import dagger.Module
import dagger.Provides

@Module
class SeatReservationModule(private val fragment: YourBasketFragment) {
	
	@Provides
	fun provideContext(): Context? {
		return fragment.context
	}
	
	@Provides
	fun provideManager(manager: BasketManagerImpl): BasketManager {
		return manager
	}
	
	@Provides
	fun providePresenter(presenter: SeatReservationPresenter): SelvoDorView {
		return presenter
	}
	
	@Provides
	fun provideAnalytics(analytics: ReviewOrderAnalytics): ReviewAnalyticsTracker {
		return analytics
	}
	
	@Provides
	fun provideSeatReservationAnalytics(seatReservationAnalytics: SeatReservationAnalytics): DashboardView {
		return seatReservationAnalytics
	}
	
	@Provides
	fun provideController(): BasketController {
		// The fragment itself is the BasketController, so the graph holds a reference to it.
		return fragment
	}
	
	@Provides
	fun provideSelvoDorController(): SelvoDorController {
		// The parent fragment must implement SelvoDorController. A null parent or any other type
		// makes the cast throw when this is provided.
		return fragment.parentFragment as SelvoDorController
	}
}

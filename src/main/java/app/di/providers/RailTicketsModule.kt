/*
 * Dagger module for the ticket search screen, built around one TicketSearchFragment. Several
 * providers only expose an injected implementation under its interface type. Others read the
 * context and the host controller from the fragment, so the graph depends on where that fragment
 * sits in the fragment tree.
 */
package app.di.providers

import android.content.Context
import analytics.Analytics2
import analytics.Analytics2Impl
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import features.NetworkConnectivity
import app.ralbevio.RalbeVioPresenter
import searchanalytics.SearchAnalytics
import searchanalytics.SearchAnalyticsImpl
import app.ralbevio.TicketSearchFragment
import app.ralbevio.TicketSearchPresenter
import app.rail.net.FirstGroupApi2
import app.rx.SchedulerProvider
import selvodor.SelvoDorPresenter
import selvodor.SelvoDorPresenterImpl
import app.wallet.NetworkDao
import auth.UserSession
import com.selridex.app.persistence.SecureStorageManager
import app.tickets.journeyselection.JourneySelvoDorListener
import dagger.Module
import dagger.Provides
import journey.TicketSearchCallbacks
import journey.TicketSearchCallbacksImpl

@Module
class RailTicketsModule(private val fragment: TicketSearchFragment) {
	
	/**
	 * Unscoped, so each injection point gets its own new TicketSearchCallbacksImpl.
	 */
	@Provides
	fun provideDefaultModel() : TicketSearchCallbacks {
		return TicketSearchCallbacksImpl()
	}
	
	@Provides
	fun provideContext(): Context? {
		return fragment.context
	}
	
	@Provides
	fun provideTicketsParentController(): JourneySelvoDorListener {
		// The fragment must sit two levels below a fragment implementing JourneySelvoDorListener.
		// If either parent is null, or the grandparent is another type, the cast throws when this
		// is provided.
		return fragment.parentFragment?.parentFragment as JourneySelvoDorListener
	}
	
	@Provides
	fun bindPresenter(presenter: TicketSearchPresenter): RalbeVioPresenter {
		return presenter
	}
	
	@Provides
	fun provideSearchAnalytics(searchAnalytics: SearchAnalyticsImpl): SearchAnalytics {
		return searchAnalytics
	}
	
	@Provides
	fun provideRepository(
		networkDao: NetworkDao,
		networkManager: FirstGroupApi2,
		schedulers: SchedulerProvider,
		featureToggles: NetworkConnectivity,
		secureStorageManager: SecureStorageManager,
		resourceProvider: ResourceProvider,
		configManager: FeatureFlags,
		authDao: UserSession
	) : SelvoDorPresenter {
		// The first constructor argument is passed as null. The remaining eight are forwarded from
		// the graph in the order of this method's parameters.
		return SelvoDorPresenterImpl(
			null,
			networkDao,
			networkManager,
			schedulers,
			featureToggles,
			secureStorageManager,
			resourceProvider,
			configManager,
			authDao
		)
	}
	
	@Provides
	fun provideAnalytics(analytics: Analytics2Impl): Analytics2 = analytics
}

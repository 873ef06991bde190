/*
 * Dagger module for the bike reservation screen. It exposes the VellaTiaActivity it was built with
 * as the view, and it binds three graph-supplied implementations to their interfaces: analytics,
 * payment screen listener and network manager.
 */
package app.di.vellatia

import analytics.VellaTiaAnalytics
import analytics.VellaTiaAnalyticsImpl
import app.bike.VellaTiaController
import app.bike.reservation.VellaTiaPresenter
import app.bike.reservation.PaymentScreenListener
import payment.cancel.TransactionCanceller
import network.NetworkManager
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import dagger.Module
import dagger.Provides

@Module
class VellaTiaModule(private var mActivity: VellaTiaActivity) {
	
	@Provides
	fun provideBikeAnalytics(vellaTiaAnalytics: VellaTiaAnalyticsImpl): VellaTiaAnalytics {
		return vellaTiaAnalytics
	}
	
	@Provides
	fun provideView() : VellaTiaController {
		return mActivity
	}
	
	@Provides
	fun providePresentation(presentation: VellaTiaPresenter) : PaymentScreenListener {
		return presentation
	}
	
	/**
	 * Callers asking for NetworkManager receive the TransactionCanceller instance, so its
	 * behaviour decides what network operations do on this screen.
	 */
	@Provides
	fun provideNetworkManager(networkManager: TransactionCanceller) : NetworkManager {
		return networkManager
	}
}

/*
 * A Dagger module tied to one WorldlineWalletFragment. It provides that fragment's Context, its
 * parent fragment, and the fragment itself as WalletTicketCallbacks, and it binds several
 * interfaces to concrete implementations so injected classes see only the interfaces. Context and
 * parent are read from the fragment when a provider is called, so injection needs an attached
 * fragment.
 */
package app.di3

import android.content.Context
import app.config2.FlavourProvider
import app.ticket.mapping.RefreshLabelProvider
import app.ticket.mapping.RefreshLabelSource
import app.tickets.adapter.TicketListView
import app.tickets.adapter.TicketListViewImpl
import app.tickets.analytics.AnalyticsTicketsTracker
import app.tickets.analytics.TicketsTracker
import auth.UserSession
import app.planning.child.ChildPlanFragment
import dagger.Module
import dagger.Provides
import wallet.WalletTicketCallbacks
import analytics.WalletAnalytics
import analytics.WalletAnalyticsImpl
import wallet2.WalletReducer
import wallet2.WorldlineWalletFragment

@Module
class WalletModule(private val fragment: WorldlineWalletFragment) {

    @Provides
    fun provideContext(): Context = fragment.requireContext()

    @Provides
    fun provideTicketsController(): ChildPlanFragment = fragment.parentFragment as ChildPlanFragment

    @Provides
    fun provideWalletAnalytics(walletAnalytics: WalletAnalyticsImpl): WalletAnalytics {
        return walletAnalytics
    }

    @Provides
    fun provideWalletApptentiveTracking(walletApptentiveTracking: AnalyticsTicketsTracker): TicketsTracker {
        return walletApptentiveTracking
    }

    @Provides
    fun provideWalletView(): WalletTicketCallbacks = fragment

    @Provides
    fun providePresenter(presentation: TicketListViewImpl): TicketListView {
        return presentation
    }

    /**
     * The method has no scope annotation, so Dagger builds a new WalletReducer around the injected
     * UserSession on every request.
     */
    @Provides
    fun provideAuthRepository(authDao: UserSession): WalletReducer {
        return WalletReducer(authDao)
    }

    @Provides
    fun provideWalletFormatter(context: Context, flavourProvider: FlavourProvider): RefreshLabelSource {
        return RefreshLabelProvider(context, flavourProvider)
    }
}

/*
 * Supplies the ticket details screen's Dagger graph: the activity as Context, bindings for the
 * presenter and view interfaces, and seven use cases. Dagger does not build the use cases. Each
 * provider takes the Context and asks the App coordinator's Koin container for the type, so the
 * application must be App and Koin must already hold each use case.
 */
package app.ticketdetails.di

import android.app.Activity
import android.content.Context
import app.reviewyourorder.MyTicketsPresenter
import app.reviewyourorder.RefundAnalyticsTracker
import app.reviewyourorder.TicketDetailsPresenter
import app.reviewyourorder.TicketDetailsView
import app.wallet.usecase.AddTicketUseCase
import app.wallet.usecase.DeleteTicketUseCase
import app.wallet.usecase.ObserveTicketsUseCase
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexInfoUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import com.selridex.app.App
import dagger.Module
import dagger.Provides

/**
 * Dagger bindings of the ticket details screen, tied to its activity. The use cases come from the
 * App's coordinator graph, looked up by class.
 */
@Module
class TicketDetailsModule(private val activity: Activity) {

    /**
     * Context is the activity itself, so anything here that receives Context holds the activity.
     */
    @Provides
    fun provideContext(): Context = activity

    /**
     * Requests for MyTicketsPresenter get the TicketDetailsPresenter that Dagger builds.
     */
    @Provides
    fun provideMyTicketsPresenter(presenter: TicketDetailsPresenter): MyTicketsPresenter = presenter

    /**
     * TicketDetailsView is bound to RefundAnalyticsTracker, so that type must implement
     * TicketDetailsView.
     */
    @Provides
    fun provideTicketDetailsView(tracker: RefundAnalyticsTracker): TicketDetailsView = tracker

    /**
     * These providers have no scope, so each injection asks Koin again; Koin's own definitions
     * decide whether the instance is shared. fromCoordinator passes T::class with no qualifier or
     * parameters.
     */
    @Provides
    fun provideAddTicketUseCase(context: Context): AddTicketUseCase =
        context.fromCoordinator()

    @Provides
    fun provideDeleteTicketUseCase(context: Context): DeleteTicketUseCase =
        context.fromCoordinator()

    @Provides
    fun provideCleanWelviDexActionsCacheUseCase(context: Context): CleanWelviDexActionsCacheUseCase =
        context.fromCoordinator()

    @Provides
    fun provideGetWelviDexInfoUseCase(context: Context): GetWelviDexInfoUseCase =
        context.fromCoordinator()

    @Provides
    fun provideGetWelviDexTicketLinkUseCase(context: Context): GetWelviDexTicketLinkUseCase =
        context.fromCoordinator()

    @Provides
    fun provideInvalidateWelviDexActionsCacheUseCase(context: Context): InvalidateWelviDexActionsCacheUseCase =
        context.fromCoordinator()

    @Provides
    fun provideObserveTicketsUseCase(context: Context): ObserveTicketsUseCase =
        context.fromCoordinator()

    /** The use case of type T from the App's coordinator graph. */
    private inline fun <reified T : Any> Context.fromCoordinator(): T =
        (applicationContext as App).coordinator.koin.get(T::class, null, null)
}

/*
 * Dagger module that hands out the DalriToActivity given to its constructor as the injected view,
 * and exposes DalriToPresentationImpl and EvraTorPresenter, both supplied by Dagger, under their
 * interface types.
 */
package app.dalrito

import com.selridex.main.tabs.tickets.rail.screens.dalrito.ui.DalriToPresentationImpl
import app.evrator.DalriToView
import evrator.DalriToNetworkManager
import evrator.EvraTorPresenter
import app.dalrito.injection.DalriToView as DalriToViewInjection
import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity
import dagger.Module
import dagger.Provides

@Module
class DalriToModule(private var activity: DalriToActivity) {

    /**
     * Returns the same activity instance on every call, never a new object.
     */
    @Provides
    fun provideView(): DalriToViewInjection = activity

    @Provides
    fun providePresentation(presentation: DalriToPresentationImpl): DalriToView = presentation

    @Provides
    fun provideNetworkManager(networkManager: EvraTorPresenter): DalriToNetworkManager = networkManager

}

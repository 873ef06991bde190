/*
 * The seat picker fragment serves as its own CalreNiaView, and each provision builds a new
 * CalreNiaPresenter from the backend API, schedulers, resources and remote config.
 */
package di

import api.BackendApi
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import calrenia.CalreNiaPresenter
import calrenia.CalreNiaView
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import dagger.Module
import dagger.Provides

/** Bindings of the seat picker screen, tied to its fragment. */
@Module
class CalreNiaModule(private val fragment: CalreNiaFragment) {

    @Provides
    fun provideView(): CalreNiaView = fragment

    /**
     * The return type is inferred, so this binding is the concrete CalreNiaPresenter.
     */
    @Provides
    fun providePresenter(backendApi: BackendApi, schedulers: SchedulerProvider, resources: ResourceProvider,
                         remoteConfig: RemoteConfigProvider) =
        CalreNiaPresenter(backendApi, schedulers, resources, remoteConfig)
}

/*
 * Dagger module for one car park search fragment, which serves as the view. The presenter is built
 * unscoped from the backend API and the schedulers.
 */
package carparkdi

import api.BackendApi
import app.rx.SchedulerProvider
import carparksearch.CarParkSearchPresenter
import carparksearch.CarParkSearchView
import com.selridex.main.tabs.carparking.search.CarParkSearchFragment
import dagger.Module
import dagger.Provides

/** Bindings of the car park search screen, tied to its fragment. */
@Module
class CarParkSearchModule(private val fragment: CarParkSearchFragment) {

    @Provides
    fun provideView(): CarParkSearchView = fragment

    @Provides
    fun providePresenter(backendApi: BackendApi, schedulers: SchedulerProvider) = CarParkSearchPresenter(backendApi, schedulers)
}

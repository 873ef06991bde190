/*
 * Dagger module for one car park details fragment, which serves as the view. The presenter is
 * built unscoped from the backend API and the schedulers.
 */
package carparkdi

import api.BackendApi
import app.rx.SchedulerProvider
import carparkinfo.CarParkInfoPresenter
import carparkinfo.CarParkInfoView
import com.selridex.main.tabs.carparking.info.CarParkInfoFragment
import dagger.Module
import dagger.Provides

/** Bindings of the car park details screen, tied to its fragment. */
@Module
class CarParkInfoModule(private val fragment: CarParkInfoFragment) {

    @Provides
    fun provideView(): CarParkInfoView = fragment

    @Provides
    fun providePresenter(backendApi: BackendApi, schedulers: SchedulerProvider) = CarParkInfoPresenter(backendApi, schedulers)
}

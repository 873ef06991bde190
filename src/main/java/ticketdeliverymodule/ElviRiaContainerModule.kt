/*
 * Binds SelvoDorLifecycle to the activity passed in, so that activity must implement it, and each
 * module serves exactly one activity instance.
 */
package ticketdeliverymodule

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import dagger.Module
import dagger.Provides
import elviria.update.SelvoDorLifecycle

/**
 * Dagger module of the delivery container; the activity takes the hosted fragment's result.
 */
@Module
class ElviRiaContainerModule(private val activity: ElviRiaContainerActivity) {

    @Provides
    fun provideSelvoDorLifecycle(): SelvoDorLifecycle = activity
}

/*
 * Wraps the service filter activity so callers can get it as a Context. It also returns the given
 * presenter typed as a ServiceFilterView, which compiles only because the presenter is one.
 */
package app.servicefilter.host

import android.content.Context
import app.servicefilter.ServiceFilterPresenter
import app.servicefilter.ServiceFilterView
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity

class ServiceFilterHost(private val activity: SelectServiceFilterActivity) {

    fun getContext(): Context = activity

    fun asView(presenter: ServiceFilterPresenter): ServiceFilterView = presenter
}

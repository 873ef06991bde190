/*
 * Presenter for the refund-unavailable step. Attaching tracks the screen view, and retry hands the
 * view the enquiries address from string resources.
 */
package galreno

import analytics.Analytics2
import app.config2.ResourceProvider
import app.styles.BaseFragmentView
import app.styles.BasePresenter
import com.firstgreatwestern.R

/** The refund-unavailable step's presenter, as the screen calls it. */
interface GalreNoPresenter : BaseFragmentView<GalreNoContract> {
    fun retry()
}

/** Tracks the screen when it attaches; its button opens the booking enquiries page, where a refund that the app can't make is asked for. */
class GalreNoPresenterImpl(private val analytics: Analytics2, private val resources: ResourceProvider) :
    BasePresenter<GalreNoContract>(), GalreNoPresenter {

    override fun attachView(view: GalreNoContract) {
        // BasePresenter's attachView runs first, so the view is in place before the screen is
        // tracked.
        super<BasePresenter>.attachView(view)
        analytics.trackScreenView()
    }

    override fun retry() {
        // With no view attached, view is null and nothing opens.
        view?.startWebsite(resources.getString(R.string.url_booking_enquiries_support_page))
    }
}

package app.styles

import timber.log.Timber

/**
 * Presenter contract bound to a view
 *
 */
interface BaseFragmentView<V : BaseView> {

    /**
     * Set view
     *
     * @param view the view, or null to clear it
     */
    fun setView(view: V?)

    /**
     * Attach view
     *
     * @param view the related view
     */
    fun attachView(view: V) {
        // The view is set before publish runs, so a publish override can already reach it.
        setView(view)
        publish()
    }

    /**
     * Screen tracking
     *
     */
    fun trackScreen() {
        Timber.tag("BaseContract").d("trackScreen:")
    }

    /**
     * Publish
     *
     */
    fun publish() {
        Timber.tag("BaseContract").d("publish:")
    }

    /**
     * Detach
     *
     */
    fun detachView() {
        setView(null)
    }
}

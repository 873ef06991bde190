/*
 * Presenter contract over BaseFragmentView, typed to ServiceFilterScreen; onApply and onCancel are
 * its two exits.
 */
package app.servicefilter

import app.styles.BaseFragmentView

/**
 * The service filter presenter as its screen sees it: attached to the screen, it applies the
 * chosen filters or cancels.
 */
interface ServiceFilterView : BaseFragmentView<ServiceFilterScreen> {

    fun onApply()

    fun onCancel()
}

/*
 * Presenter contract for a two-tab pager: tab switching and close requests.
 */
package tabs

import app.styles.BaseFragmentView

interface PagerPresenter : BaseFragmentView<TabsView> {

    fun showSecondTab()
    fun onCloseRequested()
    fun showFirstTab()
}

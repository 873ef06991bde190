package ui.fragment

import androidx.fragment.app.FragmentManager
import tabs.PagerPresenter
import tabs.Presenter
import tabs.TabsFragment

/**
 * Supplies the tabs fragment's child fragment manager and exposes a presenter through its
 * PagerPresenter interface.
 */
class FragmentAccessor {
    /**
     * Child manager scopes pager fragments to the tabs fragment's lifecycle.
     */
    fun fragmentManagerOf(frag: TabsFragment): FragmentManager = frag.childFragmentManager
    /**
     * Compiles only because Presenter is a PagerPresenter.
     */
    fun asPresenter(presenter: Presenter): PagerPresenter = presenter
}

/*
 * Builds the pager's tab list once, at construction. The first tab is one of two wallet fragments
 * chosen by the flavour provider, and a ticket search tab follows only when the flavour has one,
 * so the number of tabs depends on the flavour.
 */
package flavour

import androidx.fragment.app.FragmentManager
import app.config2.FlavourProvider
import app.ralbevio.TicketSearchFragment
import pager.BasePagerAdapter
import wallet.WalletFragment
import wallet2.WorldlineWalletFragment

class FlavourPagerAdapter(
        fragmentManager: FragmentManager,
        private val flavourProvider: FlavourProvider
) : BasePagerAdapter(fragmentManager) {

    init {
        addTabs()
    }

    private fun addTabs() {
        if (flavourProvider.isWorldline()) addFragment(WorldlineWalletFragment.createFragment()) else addFragment(WalletFragment.newInstance())
        if (flavourProvider.hasTicketSearch()) addFragment(TicketSearchFragment.create())
    }

    /**
     * position must be one of the tabs added in addTabs; the flag is forwarded unchanged to that
     * fragment's onHiddenChanged.
     */
    fun setPageHidden(selected: Boolean, position: Int) {
        getFragment(position).onHiddenChanged(selected)
    }
}

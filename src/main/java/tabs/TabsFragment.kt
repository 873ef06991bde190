/*
 * Hosts a two-tab ViewPager backed by TicketTabsAdapter, with a TabLayout showing its tabs. The
 * presenter drives tab changes through the TabsView methods, and the initial tab comes from the
 * fragment arguments. A page selection or onRefresh asks the adapter to reload the current tab.
 * The toolbar's navigation and the back key both go to the presenter's onCloseRequested. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package tabs

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBinding
import app.di4.BaseFragment
import com.firstgreatwestern.R.id as ViewIds
import app.tickets.tabs.TicketTabsAdapter
import javax.inject.Inject

class TabsFragment : BaseFragment(), TabsView, ViewPager.OnPageChangeListener {

    companion object {
        private const val SELECTED_TAB = "selected_tab"
        private const val FIRST_TAB = 0
        private const val SECOND_TAB = 1
    }

    @Inject
    lateinit var presenter: PagerPresenter
    @Inject
    lateinit var adapter: TicketTabsAdapter
    private var _binding: TabPagerBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, because _binding is null
     * there.
     */
    private val binding: TabPagerBinding
        get() = _binding!!

    private fun selectInitialTab() {
        // Missing arguments or a missing key give 0, so the first tab is chosen; any value other
        // than 0 or 1 asks the presenter for no tab.
        when (arguments?.getInt(SELECTED_TAB) ?: 0) {
            FIRST_TAB -> presenter.showFirstTab()
            SECOND_TAB -> presenter.showSecondTab()
        }
    }

    override fun showFirstTab() {
        binding.viewPager.setCurrentItem(FIRST_TAB, true)
    }

    override fun showSecondTab() {
        binding.viewPager.setCurrentItem(SECOND_TAB, true)
    }

    override fun onPageSelected(viewPagerPosition: Int) {
        // Pages can change after the fragment is removed, and then the adapter is not asked to
        // reload.
        if (!isAdded) return
        adapter.refreshTab(viewPagerPosition)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /** Reloads the tab on show, as a page change does. */
    override fun onRefresh() {
        if (isAdded) adapter.refreshTab(binding.viewPager.currentItem)
    }

    override fun onBackRequested() {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sInst: Bundle?): View {
        _binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed while the binding still exists, because the binding is cleared
        // on the next line.
        binding.viewPager.removeOnPageChangeListener(this)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, sInst: Bundle?) {
        super.onViewCreated(view, sInst)
        presenter.attachView(this)
        binding.viewPager.adapter = adapter
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // This runs before the page-change listener is added, so any page change it causes does
        // not reach onPageSelected.
        selectInitialTab()
        binding.viewPager.addOnPageChangeListener(this)
        view.findViewById<Toolbar>(ViewIds.toolbar)?.also { toolbar ->
            (this.activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            (activity as? AppCompatActivity)?.supportActionBar?.setTitle("")
            toolbar.setNavigationOnClickListener {
                presenter.onCloseRequested()
            }
        }
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back-key listener is installed only if the fragment is already visible, shown and
        // resumed at this point; otherwise no key listener is set.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Every back-key event, press or release, is consumed and sent to the
                    // presenter.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        presenter.onCloseRequested()
                        return true
                    }
                    return false
                }
            })
        }
    }

}

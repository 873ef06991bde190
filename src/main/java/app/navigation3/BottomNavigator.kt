/*
 * Builds the bottom tab menu from flavour and feature-flag settings and turns taps into calls on
 * the navigation controller, passing whether the tapped tab was already selected. onViewCreated
 * finds the bar and progress overlay in the activity, hooks the listeners, then fills the menu, so
 * flavourProvider must be set before it, and tabConfig too if its flags should count. Item ids
 * double as routing keys.
 */
package app.navigation3

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.config2.FlavourProvider
import app.config4.FeatureFlags
import com.firstgreatwestern.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Presenter template responsible for wiring the bottom tab navigation to the controller.
 *
 * Control flow:
 * - Constructed with a [NavigationController] that exposes navigation callbacks.
 * - [onViewCreated] resolves the [BottomNavigationView], attaches listeners
 *   that translate tab interactions into navigation controller actions and builds the menu.
 */
abstract class BottomNavigator(private val mActivity: Activity,
                               private val mController: NavigationController) : ScreenCallbacks {

    /**
     * Read only while building the menu. Null makes every flag check false, and changing it after
     * onViewCreated leaves the tabs as they are.
     */
    var tabConfig: FeatureFlags? = null
    /**
     * buildMenu reads this without a check and throws if it was never assigned.
     */
    lateinit var flavourProvider: FlavourProvider

    /**
     * Null until onViewCreated, and still null if the activity lacks the view, in which case each
     * method using it does nothing.
     */
    private var bottomNav: BottomNavigationView? = null
    private var progressLayout: FrameLayout? = null

    companion object {
        // Menu item ids, also used to route tab actions to the controller
        private const val MENU_PLAN = 0
        private const val MENU_TICKETS = 1
        private const val MENU_DEPARTURES = 2
        private const val MENU_TV = 3
        private const val MENU_INFO = 4
        private const val MENU_MORE = 5
        private const val MENU_SETTINGS = 6
        private const val MENU_ACCOUNT = 7
    }

    /**
     * Adds items in call order, all with order 0, so tabs show in the order added. Example: with
     * tabConfig null and no More menu, the bar is Plan, Info, Settings. With a More menu and only
     * tickets enabled, it is Plan, Tickets, More.
     */
    private fun buildMenu() {
        val ticketsTitle = if (flavourProvider.isWhiteLabel()) {
            R.string.bottom_menu_tickets_wl
        } else {
            R.string.bottom_menu_tickets
        }

        bottomNav?.also { bottomNavigation ->
            val menu = bottomNavigation.menu ?: return@also
            menu.add(0, MENU_PLAN, 0, R.string.bottom_menu_plan)?.setIcon(R.drawable.ic_menu_plan)

            if (tabConfig?.isTicketsTabEnabled() == true) {
                menu.add(0, MENU_TICKETS, 0, ticketsTitle)?.setIcon(R.drawable.ic_menu_tickets)
            }
            if (tabConfig?.isLiveTabEnabled() == true) {
                menu.add(0, MENU_DEPARTURES, 0, R.string.bottom_menu_departures)?.setIcon(R.drawable.ic_menu_train)
            }
            // A flavour with a More menu ends on More and skips the TV, Info and Settings choices
            // below.
            if (flavourProvider.hasMoreMenu()) {
                menu.add(0, MENU_MORE, 0, R.string.bottom_menu_more).setIcon(R.drawable.ic_menu_more)
            } else {
                if (tabConfig?.isTvTabEnabled() == true) {
                    menu.add(0, MENU_TV, 0, R.string.bottom_menu_tv).setIcon(R.drawable.ic_menu_tv)
                } else {
                    menu.add(0, MENU_INFO, 0, R.string.bottom_menu_info).setIcon(R.drawable.ic_menu_info)
                }
                // More replaces Settings only when the more flag is on and TV or car parking is
                // also on.
                if (tabConfig?.isMoreTabEnabled() == true) {
                    if (tabConfig?.isTvTabEnabled() == true) {
                        menu.add(0, MENU_MORE, 0, R.string.bottom_menu_more).setIcon(R.drawable.ic_menu_more)
                    } else if (tabConfig?.isCarParkingEnabled() == true) {
                        menu.add(0, MENU_MORE, 0, R.string.bottom_menu_more).setIcon(R.drawable.ic_menu_more)
                    } else {
                        menu.add(0, MENU_SETTINGS, 0, R.string.bottom_menu_settings).setIcon(R.drawable.ic_menu_settings)
                    }
                } else {
                    menu.add(0, MENU_SETTINGS, 0, R.string.bottom_menu_settings).setIcon(R.drawable.ic_menu_settings)
                }
            }
        }
    }

    /**
     * Ids without a branch are ignored, so a tap on such an item does nothing.
     */
    private fun dispatchTabAction(itemId: Int, tabIsSelected: Boolean) {
        when (itemId) {
            MENU_PLAN -> mController.showPlan(tabIsSelected)
            MENU_TICKETS -> mController.showTickets(tabIsSelected)
            MENU_DEPARTURES -> mController.showDepartures(tabIsSelected)
            MENU_TV -> mController.showTv(tabIsSelected)
            MENU_INFO -> mController.showInfo(tabIsSelected)
            MENU_MORE -> mController.showMore(tabIsSelected)
            MENU_SETTINGS -> mController.showSettings(tabIsSelected)
            MENU_ACCOUNT -> mController.showAccount(tabIsSelected)
            else -> Unit
        }
    }

    /**
     * Updates progress indicator visibility for the bottom navigation host.
     */
    override fun setProgressVisible(visible: Boolean) {
        progressLayout?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Resolves views, attaches navigation listeners and builds the menu.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomNav = mActivity.findViewById(R.id.bottom_navigation)
        progressLayout = mActivity.findViewById(R.id.progressLayout)
        bottomNav?.also {
            // Returning true lets the bar show the tapped item as selected. The controller is told
            // the tab was not already active.
            it.setOnNavigationItemSelectedListener { menuItem ->
                dispatchTabAction(menuItem.itemId, tabIsSelected = false)
                true
            }
            // Fires instead of the selected listener when the current tab is tapped again.
            it.setOnNavigationItemReselectedListener { menuItem ->
                dispatchTabAction(menuItem.itemId, tabIsSelected = true)
            }
        }
        // Runs after the views are resolved and the listeners are set. With no bar, nothing is
        // built.
        buildMenu()
    }

    /**
     * Selects the menu item with the given id.
     */
    override fun setErrorMessage(message: Int) {
        // The Int is a menu item id, such as 1 for tickets. Setting it runs the bar's listeners,
        // so it reaches dispatchTabAction like a tap, and an id not in the menu is ignored.
        bottomNav?.selectedItemId = message
    }

    /**
     * Persists the currently selected menu item.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        bottomNav?.also { bottomNav ->
            val selectedItemId = bottomNav.selectedItemId
            // Stores the item id, such as 2 for departures, not the tab index. With a null bundle,
            // nothing is saved.
            outState?.putInt("tab_saved_position", selectedItemId)
        }
    }

    /**
     * Controls the visibility of the bottom navigation within the hosting activity.
     */
    override fun setContentVisible(visible: Boolean) {
        bottomNav?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Selects the menu item with the given id.
     */
    override fun showMessage(message: Int) {
        // Like setErrorMessage, this reaches the controller through the bar's listeners.
        bottomNav?.selectedItemId = message
    }
}

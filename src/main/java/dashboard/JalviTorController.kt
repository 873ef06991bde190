/*
 * Hosts the journey-planning flow as a back-stack fragment, swapping child screens when its
 * children call in: plan screen first, then station search, passenger counts, fare options,
 * loading, incident details and the SelvoDor screen. Settings state, stations, journey params,
 * SelvoDor result and callback are kept in fields so the listener objects built in showSelvoDor
 * and loadSelvoDor can rebuild screens later. That sets an order of calls: setFlags dereferences
 * the stored state and stations with !!, so a settings or fare call must have stored non-null
 * values first, while setEnabled feeds the stored params back into loadSelvoDor.
 */
package dashboard

import android.os.Bundle
import app.booking.garvoria.ZaltaVelFragment
import app.booking.garvoria.JourneySettingsState
import app.fragment.FragmentHolder
import app.injection2.PiddDetailsFragment
import app.jalvitor.PlanFragment
import app.pidd.list.PiddListFragment
import app.plan.WLPlanJourneyParentController
import app.selectservice.SelvoDorCallbacks
import app.selectservice.SelvoDorDialogListener
import app.selectservice.SelvoDorOptionsView
import app.stationsearch.StationSearchFragment
import app.stationsearch.TicketSearchStations
import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackstackFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import analytics.FirstAnalytics
import javax.inject.Inject
import wordline.garvoria.AddGarvoriaFragment

class JalviTorController : BackstackFragment(), WLPlanJourneyParentController {

    /**
     * Filled by injectDependencies; onHiddenChanged checks isInitialized before use, because
     * reading an unset lateinit throws.
     */
    @Inject
    lateinit var analytics: FirstAnalytics

    /**
     * Written by showJourneySettings, showFareOptions and showOutboundFares; the options views'
     * setFlags requires it to be non-null.
     */
    var journeySettingsState: JourneySettingsState? = null
        private set

    /**
     * Can become null through showOutboundFares, after which setFlags throws a
     * NullPointerException at its stations!!.
     */
    var stations: TicketSearchStations? = null
        private set

    /**
     * Last refresh flag handed to a settings screen, written together with the state and stations.
     */
    private var shouldRefresh: Boolean = false

    /**
     * Mutated in place by setEnabled, which flips tocOnlyFilter and then reloads the SelvoDor
     * screen with it.
     */
    var journeyParams: JourneyParams? = null
        private set

    var selvoDorResult: SelvoDorResult? = null
        private set

    /**
     * Starts as a no-op and is replaced on each SelvoDor call; setEnabled passes it on unchanged,
     * so the rebuilt screen reports to the same receiver.
     */
    var callBack: (selvoDorCallbacks: SelvoDorCallbacks, showPrivateFareOnlyFragment: Boolean) -> Unit = { _, _ -> }
        private set

    override fun showInitialScreen() {
        openSearch()
    }

    /**
     * Builds a subcomponent around this fragment through FragmentHolder and injects its fields,
     * which is what sets analytics.
     */
    override fun injectDependencies() {
        App.instance.appComponent.plus(FragmentHolder(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs analytics injected before this point, or the lateinit read throws.
        analytics.trackScreen()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show do not rerun onCreate, so the screen is tracked again each time the
        // fragment becomes visible.
        if (::analytics.isInitialized && !hidden) {
            analytics.trackScreen()
        }
    }

    override fun openSearch() {
        replaceFragment(PlanFragment.newInstance())
    }

    override fun showSolvaTix(
        inputMode: JourneyEnterMode,
        focusOn: RouteStopType,
        stations: TicketSearchStations,
        shouldRefreshFares: Boolean
    ) {
        replaceFragment(StationSearchFragment.newInstance(inputMode, focusOn, stations, shouldRefreshFares))
    }

    /**
     * Adds the passenger screen, seeded with the current counts, on top of the current screen
     * instead of replacing it.
     */
    override fun updatePassengerCount(adults: Int, children: Int) {
        addFragment(AddGarvoriaFragment.newInstance(adults, children))
    }

    /**
     * Stores the values that setFlags reads later, then resets the stack to the settings screen
     * with fades in the first two animation slots and no animation in the last two.
     */
    fun showJourneySettings(journeySettingsState: JourneySettingsState, stations: TicketSearchStations, shouldRefresh: Boolean) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.shouldRefresh = shouldRefresh
        resetToFragmentWithAnimations(
            ZaltaVelFragment.newInstance(journeySettingsState, stations, shouldRefresh),
            R.anim.fade_in_300,
            R.anim.fade_out_300,
            R.anim.empty,
            R.anim.empty
        )
    }

    /**
     * Stores the same values as showJourneySettings but adds the screen over the current stack,
     * sliding from the bottom in all four animation slots.
     */
    override fun showFareOptions(
        journeySettingsState: JourneySettingsState,
        stations: TicketSearchStations,
        shouldRefresh: Boolean
    ) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.shouldRefresh = shouldRefresh
        addFragmentWithAnimations(
            ZaltaVelFragment.newInstance(journeySettingsState, stations, shouldRefresh),
            R.anim.slide_in_from_bottom_dashboard,
            R.anim.slide_out_to_bottom_dashboard,
            R.anim.slide_in_from_bottom_dashboard,
            R.anim.slide_out_to_bottom_dashboard
        )
    }

    /**
     * Only records state for later setFlags calls and does no navigation; unlike the other two
     * setters it accepts null stations.
     */
    override fun showOutboundFares(
        journeySettingsState: JourneySettingsState,
        stations: TicketSearchStations?,
        shouldRefresh: Boolean
    ) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.shouldRefresh = shouldRefresh
    }

    /**
     * Pushes a list fragment as the loading screen; hideLoading removes it with a back press, so
     * nothing else may be pushed between the two calls or the wrong fragment is popped.
     */
    override fun showLoading() {
        addFragmentWithAnimations(
            PiddListFragment.newInstance(),
            R.anim.slide_in_from_bottom_dashboard,
            R.anim.slide_out_to_bottom_dashboard,
            R.anim.slide_in_from_bottom_dashboard,
            R.anim.slide_out_to_bottom_dashboard
        )
    }

    override fun hideLoading() {
        onBackPressed()
    }

    override fun showEmptyState() {
        // A fresh PlanFragment is made only to read its customTag, so the pop works only if every
        // instance carries the same tag.
        popBackStackTo(PlanFragment.newInstance().customTag)
    }

    /**
     * Reached from outside and from setEnabled; it resets the whole stack to a new SelvoDor
     * screen, so reloading never stacks copies.
     */
    override fun loadSelvoDor(
        journeyParams: JourneyParams,
        selvoDorResult: SelvoDorResult?,
        callBack: (selvoDorCallbacks: SelvoDorCallbacks, showPrivateFareOnlyFragment: Boolean) -> Unit
    ) {
        this.journeyParams = journeyParams
        this.selvoDorResult = selvoDorResult
        this.callBack = callBack
        val dialogListener = object : SelvoDorDialogListener {
            override fun onDialogAction(
                notifyDataCallBack: SelvoDorCallbacks,
                showPrivateFareOnlyFragment: Boolean
            ) {
                // Calls the lambda parameter captured at creation, not the callBack field.
                callBack(notifyDataCallBack, showPrivateFareOnlyFragment)
            }
        }
        val optionsView = object :
            SelvoDorOptionsView {
            // With setFlags(true, false) the stored state gets isTocOnlyFilter = true and the
            // settings screen is rebuilt with shouldRefresh = false; the ?. write is skipped on
            // null state, but the !! that follows then throws.
            override fun setFlags(tocFilterEnabled: Boolean, hasTocFilterChanged: Boolean) {
                journeySettingsState?.isTocOnlyFilter = tocFilterEnabled
                showJourneySettings(journeySettingsState!!, stations!!, hasTocFilterChanged)
            }

            // journeyParams was assigned at the start of this call, so the !! holds unless that
            // field is changed again; setEnabled(true) yields a new screen built with
            // isTocFilterEnabled = true.
            override fun setEnabled(selected: Boolean) {
                this@JalviTorController.journeyParams?.tocOnlyFilter = selected
                loadSelvoDor(
                    this@JalviTorController.journeyParams!!,
                    this@JalviTorController.selvoDorResult,
                    this@JalviTorController.callBack
                )
            }

        }

        // Unlike showSelvoDor, this replaces the stack and leaves the data holder
        // untouched.
        resetToFragment(
            SelvoDorFragment.newInstance(
                showJourneyInputOnly = false,
                isShortcutEnabled = false,
                callback = dialogListener,
                selvoDorOptionsView = optionsView,
                isTocFilterEnabled = journeyParams.tocOnlyFilter == true
            ).apply { setDialogListener(dialogListener) }
                .apply {
                    setOptionsView(optionsView)
                }
        )
    }

    /**
     * Same listener setup as loadSelvoDor, but also publishes the result and params app-wide and
     * adds the screen on top rather than resetting the stack.
     */
    override fun showSelvoDor(
        journeyParams: JourneyParams,
        selvoDorResult: SelvoDorResult?,
        callBack: (selvoDorCallbacks: SelvoDorCallbacks, showPrivateFareOnlyFragment: Boolean) -> Unit
    ) {
        this.journeyParams = journeyParams
        this.selvoDorResult = selvoDorResult
        this.callBack = callBack
        val dialogListener = object : SelvoDorDialogListener {
            override fun onDialogAction(
                notifyDataCallBack: SelvoDorCallbacks,
                showPrivateFareOnlyFragment: Boolean
            ) {
                callBack(notifyDataCallBack, showPrivateFareOnlyFragment)
            }
        }
        val optionsView = object :
            SelvoDorOptionsView {
            override fun setFlags(tocFilterEnabled: Boolean, hasTocFilterChanged: Boolean) {
                journeySettingsState?.isTocOnlyFilter = tocFilterEnabled
                showJourneySettings(journeySettingsState!!, stations!!, hasTocFilterChanged)
            }

            override fun setEnabled(selected: Boolean) {
                this@JalviTorController.journeyParams?.tocOnlyFilter = selected
                loadSelvoDor(
                    this@JalviTorController.journeyParams!!,
                    this@JalviTorController.selvoDorResult,
                    this@JalviTorController.callBack
                )
            }

        }

        // The result's data, or null when the result is null, is stored with the params in the
        // shared data holder before the screen is created.
        App.instance.dataHolder.selvoDor = selvoDorResult?.data
        App.instance.dataHolder.journeyParams = journeyParams

        // tocOnlyFilter is nullable, so the == true test turns null into false for
        // isTocFilterEnabled.
        addFragment(
            SelvoDorFragment.newInstance(
                showJourneyInputOnly = false,
                isShortcutEnabled = false,
                callback = dialogListener,
                selvoDorOptionsView = optionsView,
                isTocFilterEnabled = journeyParams.tocOnlyFilter == true
            ).apply { setDialogListener(dialogListener) }
                .apply {
                    setOptionsView(optionsView)
                }
        )
    }

    /**
     * showJourneyInputOnly only picks the animations and is not passed to the detail fragment; id
     * and the display fields are passed as given.
     */
    override fun showIncidents(
        id: String,
        showJourneyInputOnly: Boolean,
        isBerthsEnabled: Boolean,
        isShortcutEnabled: Boolean,
        showIcons: Boolean,
        rag: String,
        title: String,
        description: String
    ) {
        // true gives slide from bottom in and out, false gives fade in and out, each pair used for
        // both push and pop slots.
        val openAnim = when {
            showJourneyInputOnly -> R.anim.slide_in_from_bottom_dashboard
            else -> R.anim.fade_in_300
        }
        val closeAnim = when {
            showJourneyInputOnly -> R.anim.slide_out_to_bottom_dashboard
            else -> R.anim.fade_out_300
        }
        addFragmentWithAnimations(
            PiddDetailsFragment.newInstance(
                id,
                isBerthsEnabled,
                isShortcutEnabled,
                showIcons,
                rag,
                title,
                description
            ),
            openAnim,
            closeAnim,
            openAnim,
            closeAnim,
        )
    }

    companion object Factory {
        /**
         * Takes no arguments; all state reaches the controller later through its show and load
         * calls.
         */
        fun create(): JalviTorController {
            return JalviTorController()
        }
    }


}

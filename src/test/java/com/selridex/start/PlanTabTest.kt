package com.selridex.start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import app.jalvitor.JalviTorIntent
import app.jalvitor.PlanFragment
import app.injection2.PiddDetailsFragment
import app.pidd.list.PiddListFragment
import app.ralbevio.TicketSearchFragment
import app.selectservice.SelectServiceFragment
import app.stationsearch.StationSearchFragment
import app.stationsearch.StationSearchIntent
import app.ui.search.JourneyEnterMode
import app.ui.search.RouteStopType
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.ui.customalert.controller.CustomDialog
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import dashboard.JalviTorController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Journey search: the plan tab, its station search, the tickets tab's search form, the service filter and summary. */
class PlanTabTest : BackendAppTest() {

    @Test
    fun stationsFoundOnThePlanTabSearchTheirServicesAndBecomeARecentSearch() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        online(host)
        signIn()
        host.showJourneys(false)
        idle()
        val plan = host.shown<PlanFragment>()
        host.shown<JalviTorController>().showSolvaTix(JourneyEnterMode.ENTER_FROM_TO, RouteStopType.FROM, plan.viewModel.getSearchParams(), true)
        idle()
        val search = host.shown<StationSearchFragment>().stationSearchViewModel
        for ((stop, text) in listOf(RouteStopType.FROM to "Padd", RouteStopType.TO to "Temple")) {
            search.handleIntent(StationSearchIntent.FocusChanged(stop))
            search.handleIntent(if (stop == RouteStopType.FROM) StationSearchIntent.DepartureChanged(text) else StationSearchIntent.ArrivalChanged(text))
            idle(1500)
            search.handleIntent(StationSearchIntent.StationSelected(search.reducer.state.value.directResults.single()))
        }
        search.handleIntent(StationSearchIntent.DoneClicked)
        idle()
        val stations = host.shown<PlanFragment>().viewModel.getReducer().getStateFlow().value.journeyStations
        assertEquals("London Paddington" to "Bristol Temple Meads", stations.from to stations.to)

        host.shown<PlanFragment>().viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted)
        idle(3000)
        host.shown<SelectServiceFragment>()
        val first = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        assertEquals("London Paddington" to "Bristol Temple Meads", first.departureLocation to first.arrivalLocation)
        host.shown<PlanFragment>().dispatchInitialAction()
        idle()
        val recent = host.shown<PlanFragment>().viewModel.getReducer().getStateFlow().value.recentSearches
        assertEquals(listOf("London Paddington" to "Bristol Temple Meads"), recent.map { it.origin.title to it.destination.title })
    }

    @Test
    fun findTicketsSignedOutAsksForTheSignIn() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showJourneys(false)
        idle()
        host.shown<PlanFragment>().viewModel.dispatchIntent(JalviTorIntent.SearchSubmitted)
        idle()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog != null && dialog.isShowing && dialog.findViewById<View>(R.id.btnLogin) != null)
    }

    @Test
    fun theDisruptionWidgetOfThePlanTabOpensTheIncidentListAndAnIncidentItsDetails() {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showJourneys(false)
        idle(3000)
        val plan = host.shown<PlanFragment>()
        // pidd_enabled, off by default, comes from the fetched remote config
        assertTrue(plan.viewModel.getReducer().getStateFlow().value.piddStatus != null)
        clickComposeText(plan.requireView(), host.getString(R.string.pidd_details_title))
        idle()
        // an incident of the list opens its details
        val list = host.shown<PiddListFragment>()
        val incident = list.piddListViewModel.state().value!!.incidents!!.first()
        clickComposeText(list.requireView(), incident.title)
        idle()
        val shown = host.shown<PiddDetailsFragment>().piddDetailsViewModel.piddDetails.value.incident
        assertEquals(incident.id to incident.title, shown.id to shown.title)
    }

    @Test
    fun theTicketSearchFormListsServicesWhoseFilterAndSummaryOpenFromTheList() {
        val (host, form) = openTicketSearchForm()
        // the from and to fields open the station search, whose answers land in those fields
        for ((field, at) in listOf(R.id.fromField to station("PAD", "3087", "London Paddington"), R.id.toField to station("BRI", "3231", "Bristol Temple Meads"))) {
            form.requireView().findViewById<View>(field).performClick()
            val search = shadowOf(host).nextStartedActivityForResult.intent
            shadowOf(host).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("search_type", search.getStringExtra("search_type")).putExtra("search_location", at))
        }
        val field = { id: Int -> form.requireView().findViewById<android.widget.TextView>(id).text.toString() }
        assertEquals("London Paddington" to "Bristol Temple Meads", field(R.id.fromField) to field(R.id.toField))
        // a Network Railcard from the picker, its passengers set in the railcard dialog (up to 4 adults)
        addRailcard(host, form, "Network Railcard") { dialog ->
            dialog.findViewById<View>(R.id.adultIncreaseButton).performClick()
            assertEquals("2", dialog.findViewById<android.widget.TextView>(R.id.adultCountText).text.toString())
            dialog.findViewById<View>(R.id.adultDecreaseButton).performClick()
        }
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val services = host.shown<SelectServiceFragment>()
        assertTrue(App.getInstance().dataHolder.selvoDor!!.outwardServices!!.isNotEmpty())
        // no promo code entered: no promo banner
        assertEquals(View.GONE, services.requireView().findViewById<View>(R.id.header_date_passenger).findViewById<View>(R.id.promoStatusBanner).visibility)

        services.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filter))
        val filter = Robolectric.buildActivity(SelectServiceFilterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val direct = filter.getString(R.string.filter_key_direct_trains)
        PreferenceManager.getDefaultSharedPreferences(filter).edit().putBoolean(direct, true).commit()
        filter.findViewById<View>(R.id.btnAction).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        services.onActivityResult(300, Activity.RESULT_OK, null)
        idle()
        assertEquals(true, App.get().appComponent.preferencesManager().serviceFilterMap[direct])

        val service = App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first()
        services.showService(service)
        val summary = Robolectric.buildActivity(GalneTorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val legs = rows(summary.window.decorView)
        assertTrue(legs.toString(), legs.any { it.contains("Bristol Temple Meads|") && it.contains("|London Paddington|") })
    }

    /** A summary the system rebuilds from its parcelled intent, as a new process gets it, shows its own service, not the one opened last. */
    @Test
    fun aJourneySummaryRebuiltFromItsParcelledIntentShowsItsOwnService() {
        val (host, form) = openTicketSearchForm()
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("BRI", "3231", "Bristol Temple Meads")))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val services = host.shown<SelectServiceFragment>()
        val (first, second) = App.getInstance().dataHolder.selvoDor!!.outwardServices!!
        services.showService(first)
        val intent = shadowOf(host).nextStartedActivity
        val shown = rows(Robolectric.buildActivity(GalneTorActivity::class.java, intent).setup().get().window.decorView)
        services.showService(second)
        val parcel = android.os.Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val rebuilt = Robolectric.buildActivity(GalneTorActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        assertEquals(shown, rows(rebuilt.window.decorView))
    }

    /** After a rotation recreates the service list, a chosen service still leads on to its fares. */
    @Test
    fun aServiceListRecreatedByTheSystemStillOpensTheFaresOfAChosenService() {
        val controller = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup()
        controller.get().showTickets(false)
        idle()
        val form = controller.get().shown<TicketSearchFragment>()
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("BRI", "3231", "Bristol Temple Meads")))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val host = controller.recreate().get()
        idle()
        host.shown<SelectServiceFragment>().presenter.applyRestriction(App.getInstance().dataHolder.selvoDor!!.outwardServices!!.first(), "")
        idle()
        assertTrue(fragments(host.supportFragmentManager).any { it is app.brirofen.BriroFenFragment })
    }

    @Test
    fun theSameStationAtBothEndsOfTheSearchFormIsRefused() {
        val (host, form) = openTicketSearchForm()
        for (type in listOf("start_location", "end_location"))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", station("PAD", "3087", "London Paddington")))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(host.getString(R.string.search_error_dialog_invalid_to_from_station_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // confirming clears the station chosen last
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
        val field = { id: Int -> form.requireView().findViewById<android.widget.TextView>(id).text.toString() }
        assertEquals("London Paddington" to "", field(R.id.fromField) to field(R.id.toField))
    }

    @Test
    fun aSearchViaAStationNoTrainOfTheRouteCallsAtFindsNoFares() {
        val (host, form) = openTicketSearchForm()
        // Paddington to Bristol via Oxford: no train between them calls there
        chooseStations(form, station("PAD", "3087", "London Paddington"), station("BRI", "3231", "Bristol Temple Meads"), station("OXF", "3115", "Oxford"))
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(host.getString(R.string.ticket_search_error_no_fares_found_body), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(fragments(host.supportFragmentManager).none { it is SelectServiceFragment })
    }

    @Test
    fun aFilterThatLeavesNoServicesShowsTheEmptyStateFromTheListsMenu() {
        val (host, form) = openTicketSearchForm()
        // Paddington to Oxford: every service changes at Reading
        for ((type, at) in listOf("start_location" to station("PAD", "3087", "London Paddington"), "end_location" to station("OXF", "3115", "Oxford")))
            form.onActivityResult(10, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val services = host.shown<SelectServiceFragment>()
        // one adult and no railcard: the list's header counts no railcard
        assertEquals("Passengers adults: 1", services.requireView().findViewById<View>(R.id.header_date_passenger)
            .findViewById<android.widget.TextView>(R.id.details).text.toString())
        val menu = services.requireParentFragment().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.filter).isVisible)
        menu.performIdentifierAction(R.id.filter, 0)
        val filter = Robolectric.buildActivity(SelectServiceFilterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        PreferenceManager.getDefaultSharedPreferences(filter).edit().putBoolean(filter.getString(R.string.filter_key_direct_trains), true).commit()
        filter.findViewById<View>(R.id.btnAction).performClick()
        services.onActivityResult(300, Activity.RESULT_OK, null)
        idle()
        assertTrue(host.shown<SelectServiceFragment>() === services)
        assertEquals(View.VISIBLE, services.requireView().findViewById<View>(R.id.emptyStateContainer).visibility)
    }

    @Test
    fun anOpenReturnViaAStationForTwoAdultsAndTwoChildrenWithARailcardListsTheReturnFaresOfTheirSearch() {
        val (host, form) = openTicketSearchForm()
        // Paddington to Exeter via Bristol tomorrow at ten, an open return
        chooseStations(form, station("PAD", "3087", "London Paddington"), station("EXD", "3327", "Exeter St Davids"), station("BRI", "3231", "Bristol Temple Meads"))
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1); set(java.util.Calendar.HOUR_OF_DAY, 10); set(java.util.Calendar.MINUTE, 0) }
        form.presenter.onTimeAndDateSelected(tomorrow, true)
        form.requireView().findViewById<View>(R.id.ticketTypeButtonOpenReturn).performClick()
        // a second adult and two children; the Family & Friends Railcard (its dialog starts at one of each) covers all four
        for (stepper in listOf(R.id.quantity_adult, R.id.quantity_child, R.id.quantity_child))
            form.requireView().findViewById<View>(stepper).findViewById<View>(R.id.button_plus).performClick()
        addRailcard(host, form, "Family & Friends Railcard") { dialog -> listOf(R.id.adultIncreaseButton, R.id.childIncreaseButton).forEach { dialog.findViewById<View>(it).performClick() } }
        form.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle(3000)
        val services = host.shown<SelectServiceFragment>()
        assertEquals("Passengers adults: 2, Passengers children: 2, Passengers braroza: 1", services.requireView().findViewById<View>(R.id.header_date_passenger)
            .findViewById<android.widget.TextView>(R.id.details).text.toString())
        // every service changes at Bristol; the first one's fares are the backend's open return fares for the four with the railcard
        val outward = App.getInstance().dataHolder.selvoDor!!.outwardServices!!
        assertTrue(outward.map { it.id }.toString(), outward.isNotEmpty() && outward.all { it.id!!.contains(".BRI+") })
        services.presenter.applyRestriction(outward.first(), services.getString(R.string.service_already_departed))
        idle()
        val fares = host.shown<app.brirofen.BriroFenFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ticketList)
        rows(fares)
        val shown = (0 until fares.childCount).map { fares.getChildViewHolder(fares.getChildAt(it)) }.filterIsInstance<app.list.holders.TicketServiceViewHolder>()
            .map { it.itemView.findViewById<android.widget.TextView>(R.id.totalPrice).text.toString() }
        val search = WalletCustomer().call("Shopping/jalvitor", mapOf("origin-nlc" to "3087", "destination-nlc" to "3327", "via-nlc" to "3231", "journey-type" to "openReturn",
            "outward-time" to java.time.LocalDate.now().plusDays(1).toString() + "T10:00:00", "passenger-groups" to listOf(mapOf("garvoria-code" to "FAM", "adults" to 2, "children" to 2))))
        @Suppress("UNCHECKED_CAST") val returnFares = (((search["outward"] as List<Map<String, Any?>>)[0]["return-fares"] as Map<String, Any?>)["standard-class"] as List<Map<String, Any?>>)
        assertEquals(returnFares.map { "£%.2f".format((it["price"] as Double) / 100) }, shown)
    }

    @Test
    fun theSearchFormsDateCalendarOffersTheDaysFromTodayOn() {
        val (host, form) = openTicketSearchForm()
        form.requireView().findViewById<View>(R.id.containerOutwardStartDate).performClick()
        idle(300)
        // a tap on the time picker's dates opens the calendar
        val dates = host.shown<app.presenter.TimePickerDialogFragment>().requireDialog().findViewById<View>(R.id.datePager)
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            shadowOf(dates).onTouchListener.onTouch(dates, android.view.MotionEvent.obtain(t, t, action, 5f, 5f, 0))
        idle(500)
        val calendar = host.supportFragmentManager.findFragmentByTag("DatePickerDialog2")!!.requireArguments()
            .getParcelable<com.google.android.material.datepicker.CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!.dateValidator
        val today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        assertEquals(false to true, calendar.isValid(today - 86_400_000) to calendar.isValid(today + 86_400_000))
    }

    @Test
    fun aSummaryRowThatShowedABusLegShowsABusReplacementLegAsAFreshRowDoes() {
        val leg = { replacement: Boolean -> com.selridex.app.model.selvodor.Leg(mode = "BUS", isHasBusReplacementt = replacement, departureTime = "2026-12-18T10:00:00Z", arrivalTime = "2026-12-18T10:30:00Z") }
        val adapter = app.journey.summary.GalneTorAdapter()
        adapter.update(com.selridex.app.model.selvodor.TicketService(legs = listOf(leg(false), leg(true))), null)
        val parent = android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())
        val (reused, fresh) = List(2) { adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)) }
        adapter.onBindViewHolder(reused, 2)
        // the row of the plain bus leg is reused for the replacement leg
        adapter.onBindViewHolder(reused, 3)
        adapter.onBindViewHolder(fresh, 3)
        val message = { row: androidx.recyclerview.widget.RecyclerView.ViewHolder -> row.itemView.findViewById<android.widget.TextView>(R.id.busReplacementMessageText2)
            .let { listOf(it.text.toString(), it.currentTextColor, row.itemView.findViewById<android.widget.ImageView>(R.id.busImg).colorFilter) } }
        assertEquals(message(fresh), message(reused))
    }

    /** Adds the railcard named so from the search form's picker, its passengers set in the railcard dialog by [passengers]. */
    private fun addRailcard(host: BottomBarHostActivity, form: TicketSearchFragment, name: String, passengers: (CustomDialog) -> Unit) {
        form.requireView().findViewById<View>(R.id.containerAddBraroza).performClick()
        val pickerIntent = shadowOf(host).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(BrarozaActivity::class.java, pickerIntent).setup().get()
        idle()
        val cards = findList(picker.window.decorView)!!
        cards.getChildAt(rows(cards).indexOfFirst { it.contains(name) }).findViewById<View>(R.id.garvoriaContainer).performClick()
        val dialogIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val dialog = Robolectric.buildActivity(CustomDialog::class.java, dialogIntent).setup().get()
        passengers(dialog)
        dialog.findViewById<View>(R.id.searchButton).performClick()
        shadowOf(picker).receiveResult(dialogIntent, Activity.RESULT_OK, shadowOf(dialog).resultIntent)
        shadowOf(host).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
    }

    /** The tickets tab's search form, as the bottom bar opens it. */
    /** The form's from and to fields answer the station search's code 10, its via field code 11. */
    private fun chooseStations(form: TicketSearchFragment, from: FirstGroupLocation, to: FirstGroupLocation, via: FirstGroupLocation) {
        for ((code, type, at) in listOf(Triple(10, "start_location", from), Triple(10, "end_location", to), Triple(11, "via_location", via)))
            form.onActivityResult(code, Activity.RESULT_OK, Intent().putExtra("search_type", type).putExtra("search_location", at))
    }

    private fun openTicketSearchForm(): Pair<BottomBarHostActivity, TicketSearchFragment> {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        host.showTickets(false)
        idle()
        return host to host.shown<TicketSearchFragment>()
    }
}

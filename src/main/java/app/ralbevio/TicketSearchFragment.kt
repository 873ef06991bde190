/*
 * Runs the rail ticket search screen as the view side of RalbeVioPresenter. Taps, switches,
 * selector buttons and steppers are passed to the presenter, and the presenter calls back through
 * the view methods to set text, visibility, checked states and dialogs. Station, season type,
 * promo code and braroza choices open other activities with request codes 10, 11, 71, 80 and 20,
 * and onActivityResult hands their extras back to the presenter. The chosen ticket type decides
 * which form sections show, and layout transitions are turned off around switches between the
 * single/return group and the season/flexi group. Search state is saved under ticket_* bundle keys
 * and read back once in onViewCreated.
 */
package app.ralbevio

import android.animation.LayoutTransition
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.SeasonTicketType
import com.selridex.app.controller.BaseFragment
import com.selridex.app.controller.BaseSearchActivity
import com.selridex.app.model.TicketType
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import app.config2.ResourceProvider
import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.ui.binding2.FragmentTicketSearchBinding
import app.calendar.CalendarUtils2
import datepicker.DatePickerDialog2
import app.util2.viewBinding
import app.di.providers.RailTicketsModule
import app.dialog.DialogFactory
import dialogs.showAlertDialog
import extensions.RxExtensions
import tracking.EventTracker.safeLet
import app.inflater.InflaterViewHolder
import app.inflater.ListenerSetter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.tickets.journeyselection.JourneySelvoDorListener
import logging.Logger
import app.recentsearch.RecentSearchAdapter
import app.recentsearch.RecentSearchItem
import app.ui.UiSchedulers
import selectservice.SelectViaAvoidData
import selectservice.SelectViaAvoidType
import app.presenter.TimePickerDialogFragment
import flavour.TitleProvider
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketSearchFragment : BaseFragment(), RalbeVioView, TitleProvider,
    CompoundButton.OnCheckedChangeListener, DatePickerListener {

    /**
     * Filled by injectDependencies. onHiddenChanged checks isInitialized before using it, because
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RalbeVioPresenter

    /**
     * This is the injected ResourceProvider, not the Fragment's own resources.
     * updateSeasonTypeCheckboxes reads the season type array through it.
     */
    @Inject
    lateinit var resources: ResourceProvider

    /**
     * Receives the journey and result in openSelvoDor, so the chosen tickets leave this fragment
     * through it.
     */
    @Inject
    lateinit var parentController: JourneySelvoDorListener

    /**
     * The same instance is set on the recent-searches list in onViewCreated and fed new items by
     * showBraroza.
     */
    @Inject
    lateinit var recentTicketSearchesAdapter: RecentSearchAdapter

    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * maybeLoadUnconfirmedTimetables needs both this remote flag and configManager's own flag.
     */
    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * Bound to the root view. It can only be read between onCreateView and the end of the view's
     * life.
     */
    private val binding: FragmentTicketSearchBinding by viewBinding(FragmentTicketSearchBinding::bind)

    /**
     * Created in onViewCreated over viewBrarozaList with this fragment as its listener.
     */
    private var garvoriaHelper: ListenerSetter? = null

    /**
     * Remembers the last type chosen in onTicketTypeSelected. onTicketTypeSwitched compares the
     * next type against it before it is overwritten, so it must hold the old value at that point.
     * Starts as SINGLE.
     */
    private var ticketType: TicketType = TicketType.SINGLE

    /**
     * Shake animation loaded in onCreateView. showSeasonPicker replays it on the expiry date
     * field, so that call must come after onCreateView.
     */
    private lateinit var expiryDateAnimation: Animation

    override fun showNoResults() {
        // Shows the via/avoid row with both icons and the value container hidden. It is the
        // reverse of the selected layout that showRouteMap draws.
        binding.viewSearchJourney.apply {
            viaAvoidContainer.visibility = View.GONE
            viaIcon.visibility = View.GONE
            avoidIcon.visibility = View.GONE
            viaAvoidRow.visibility = View.VISIBLE
        }
    }

    override fun showSeasonPicker() {
        // Replays the shake loaded in onCreateView on the 16-17 expiry date text. setAdultsEnabled
        // turns the same text red.
        binding.expiryDate1617.startAnimation(expiryDateAnimation)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive before injection has set the presenter. This guard skips the
        // presenter calls in that case.
        if (!this::presenter.isInitialized) return
        // Hiding pauses the presenter. Showing resumes it and then calls onShow, in that order.
        if (hidden) {
            presenter.onPause()
        } else {
            presenter.onResume()
            presenter.onShow()
        }
    }

    override fun showDateRangeText(title: String?, targetDate: Calendar, maxDate: Calendar) {
        // Outward date picker: the minimum is now, the maximum is maxDate, and the chosen date
        // goes to onOutwardDateSelected. showDateRange differs only in calling
        // onReturnDateSelected.
        DatePickerDialog2({ presenter.onOutwardDateSelected(it) }, this.activity?.supportFragmentManager,
            R.style.MaterialDatePicker, title, targetDate, CalendarUtils2.now(), maxDate).show()
    }

    override fun showDateRange(title: String?, targetDate: Calendar, maxDate: Calendar) {
        DatePickerDialog2({ presenter.onReturnDateSelected(it) }, this.activity?.supportFragmentManager,
            R.style.MaterialDatePicker, title, targetDate, CalendarUtils2.now(), maxDate).show()
    }

    override fun showConfirmDialog(action: () -> Unit) {
        // Via-station error dialog. OK dismisses it and then runs action, through showErrorDialog.
        showErrorDialog(R.string.search_error_dialog_invalid_via_station_title,
            R.string.search_error_dialog_invalid_via_station_message, action)
    }

    override fun showPickerDialog(action: () -> Unit) {
        // Avoid-station error dialog with the same OK behaviour as showConfirmDialog.
        showErrorDialog(R.string.search_error_dialog_invalid_avoid_station_title,
            R.string.search_error_dialog_invalid_avoid_station_message, action)
    }

    override fun showOriginError(text: String) {
        // Writes the text into the add-braroza value field.
        binding.textAddBrarozaValue.text = text
    }

    override fun showDatePicker() {
        binding.viewSearchJourney.departureButton.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.rotate_180_right)
        )
    }

    override fun injectDependencies() {
        // Builds a subcomponent with RailTicketsModule bound to this fragment and injects the
        // fields marked @Inject. It has to run before any presenter or provider field is read.
        App.getInstance().appComponent.plus(RailTicketsModule(this)).inject(this)
    }

    override fun onDestroyView() {
        // Detaching comes before the base teardown, so the presenter drops this view while the
        // fragment still holds it.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each code matches the launcher that used it: 10 is showLocations (origin), 11 is
        // showDestinationAndOrigin (destination), 80 is showDestinationText (promo code), 71 is
        // clearFields (season types), 20 is showTimePicker (braroza). Results with other codes
        // only reach super.
        when (requestCode) {
            10 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Codes 10 and 11 read the same search_type and search_location extras and
                    // differ only in the presenter method that receives them.
                    safeLet(
                        data?.getStringExtra("search_type"),
                        data?.getParcelableExtra<FirstGroupLocation>("search_location")
                    ) { searchType, location ->
                        presenter.onOriginSelected(searchType, location)
                    }
                }
            }
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    safeLet(
                        data?.getStringExtra("search_type"),
                        data?.getParcelableExtra<FirstGroupLocation>("search_location")
                    ) { searchType, location ->
                        presenter.onDestinationSelected(searchType, location)
                    }
                }
            }
            80 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The promo code returned by PromotionCodeActivity goes to onPostcodeChanged.
                    // Nothing happens on cancel or when the extra is missing.
                    data?.getStringExtra("ticket_promo_code")?.let {
                        presenter.onPostcodeChanged(it)
                    }
                }
            }
            // Every result for 71 ends in exactly one presenter call. An OK result with a
            // SeasonTicketType extra goes to onSeasonSelected. An OK result without that extra,
            // and any other result such as cancel, go to onInfoClicked.
            71 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getSerializableExtra("ticket_season_type") as? SeasonTicketType)?.let {
                        presenter.onSeasonSelected(it)
                    } ?: presenter.onInfoClicked()
                } else presenter.onInfoClicked()
            }
            20 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A garvoria is added only on an OK result with a "garvoria" extra.
                    data?.getParcelableExtra<Garvoria>("garvoria")?.let {
                        presenter.addGarvoria(it)
                    }
                }
            }
        }
        // Super runs last, after the presenter has handled whichever code matched.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view passed on is binding.root, the same root view that onCreateView inflated.
        super.onViewCreated(binding.root, savedInstanceState)
        // The presenter is attached before it gets the restored state. restoreTicketState also
        // empties the bundle, so the saved state is read only once.
        presenter.attachView(this)
        presenter.restoreSearchMode(restoreTicketState(savedInstanceState))

        // Sets up the helper over the braroza list view with this fragment as the listener.
        garvoriaHelper = InflaterViewHolder(context, binding.viewBrarozaList).also {
            it.setListener(this)
        }

        binding.viewSearchJourney.recentSearchesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // The adapter is the injected instance, so items set by showBraroza fill this list.
            adapter = recentTicketSearchesAdapter
        }

        // Ticket type buttons missing from the config are hidden before the unconfirmed-timetables
        // check runs.
        filterEnabledTicketTypes()
        maybeLoadUnconfirmedTimetables()
    }

    override fun showOriginText(errorMessage: String) {
        // Long toast with its message centred. The safe calls leave the gravity as it is when the
        // toast has no view or no message TextView.
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).also {
            it.view?.findViewById<TextView>(android.R.id.message)?.gravity =
                Gravity.CENTER
        }.show()
    }

    override fun showDestinationAndOrigin(searchType: String, fieldText: String) {
        // Opens station search with code 11, so the result comes back as a destination in
        // onActivityResult.
        openStationSearch(11, searchType, fieldText)
    }

    override fun clearFields() {
        // Opens the season types screen with code 71. Its result is handled in the 71 branch of
        // onActivityResult.
        SeasonTypesActivity.start(this, 71)
    }

    override fun setSwapEnabled(visible: Boolean) {
        // Shows or hides the via/avoid button, which showFiltersPanel wires to onArrivalClick.
        binding.viewSearchJourney.viaAvoidBtn.isVisible = visible
    }

    override fun setSwapVisible(checked: Boolean) {
        // Setting isChecked fires the switch's listener when the value changes. The direct-trains
        // switch wired in showFiltersPanel then calls presenter.setAdult. The same applies to the
        // other switch setters below once their listeners are set.
        binding.switchFilterDirectTrains.isChecked = checked
    }

    override fun setBrarozaVisible(checked: Boolean) {
        binding.switchJcpTravelDiscountCard.isChecked = checked
    }

    override fun setReturnVisible(checked: Boolean) {
        binding.switchFilterFirstClass.isChecked = checked
    }

    override fun setNavigationEnabled(checked: Boolean) {
        binding.switchFilterCurrentOperator.isChecked = checked
    }

    override fun setDirectOnlyEnabled(visible: Boolean) {
        binding.containerSeeMoreLabel.isVisible = visible
    }

    override fun setSearchEnabled(checked: Boolean) {
        // The child-ticket switch only gets a listener in showSeasonState. Once that has run, a
        // change here reaches presenter.setReturnEnabled.
        binding.switchSeasonChildTicket.isChecked = checked
    }

    override fun setSeasonVisible(checked: Boolean) {
        // Once showSeasonState has set its listener, a change here also updates expiry date
        // visibility through onReturnLeaveByChecked.
        binding.switchSeasonGarvoria1617.isChecked = checked
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.containerAddBraroza.isEnabled = enabled
    }

    override fun showBackNavigation() {
    }

    override fun setAdultsEnabled(enabled: Boolean) {
        // The expiry date text is grey when enabled and uses the error colour otherwise.
        binding.expiryDate1617.setTextColor(ContextCompat.getColor(
            requireContext(), if (enabled) R.color.grey_light else R.color.error_color))
    }

    override fun setSeasonButtonEnabled(enabled: Boolean) {
        // Enables the bottom search button. showFiltersPanel throttles its clicks.
        binding.bottomButtonOverlay.button.isEnabled = enabled
    }

    override fun getTitle(): CharSequence {
        return App.getInstance().getString(R.string.title_buy_train_tickets)
    }

    override fun showGalneTor(title: String?, message: String?, negativeText: String?) {
        // Non-cancelable dialog with only a negative button, which just dismisses it. With no
        // context the dialog field is set to null.
        dialog = context?.let { context ->
            DialogFactory.createBuilder(context).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText) { dialog, which -> dismissDialog(
                    dialog, which) }.setCancelable(false).show()
        }
    }

    /**
     * Removes only the first child whose tag equals the garvoria's tag. It returns right away, so
     * the loop never goes on with indices shifted by the removal.
     */
    override fun showGarvoria(garvoria: Garvoria) {
        with(binding.viewBrarozaList) {
            for (i in 0 until childCount) {
                with(getChildAt(i)) {
                    if (tag == garvoria.tag) {
                        removeView(this)
                        return
                    }
                }
            }
        }
    }

    /**
     * Each inflated row is tagged with garvoria.tag. This is the key showGarvoria uses to find and
     * remove the row later.
     */
    override fun removeGarvoriaView(garvoria: Garvoria) {
        with(binding.viewBrarozaList) {
            addView(layoutInflater.inflate(R.layout.item_ticket_search_garvoria,
                binding.viewBrarozaList, false).apply {
                contentDescription = getString(R.string.content_description_added_garvoria)
                    .format(garvoria.name)
                tag = garvoria.tag
                findViewById<TextView>(R.id.textGarvoriaName).text = garvoria.name
                // The remove button captures this garvoria instance. The presenter gets the same
                // object that was added.
                findViewById<ImageView>(R.id.buttonGarvoriaRemove).setOnClickListener {
                    onGarvoriaRemoveClick(garvoria, it)
                }
            })
        }
    }

    override fun setPassengerFlags(
        showSeeMore: Boolean, showPromoAvanti: Boolean, showFilters: Boolean
    ) {
        with(binding) {
            // The Avanti promo row needs both the flag and the Avanti flavour. showSingleState and
            // the other journey states show the plain promo row only when the flavour is not
            // Avanti, so the two rows never show together.
            containerPromoCodeAvanti.isVisible = showPromoAvanti && flavourProvider.isAvanti()
            containerSeeMoreContent.isVisible = showSeeMore
            containerFilterCurrentOperator.isVisible = showFilters
            containerFilterDirectTrains.isVisible = showFilters
            containerFilterFirstClass.isVisible = showFilters
            // The accessibility texts are rebuilt from the switches' current states, with literal
            // on/off words. The switch handlers below use the on/off string resources instead.
            containerFilterCurrentOperator.contentDescription =
                getString(R.string.content_description_our_trains_only,
                    getString(R.string.toc_long_name), if (switchFilterCurrentOperator.isChecked) "on" else "off")
            containerFilterDirectTrains.contentDescription =
                getString(R.string.content_description_direct_trains_only,
                    if (switchFilterDirectTrains.isChecked) "on" else "off")
            containerFilterFirstClass.contentDescription = getString(
                R.string.content_description_first_class_only, if (switchFilterFirstClass.isChecked) "on" else "off")
        }
    }

    override fun hideEmptyState() {
        (activity as BaseBottomBarHostActivity?)?.clearFragmentCache()
    }

    override fun showTicketDetails(
        ticketType: TicketType, dateTime: String,
        seasonType: Boolean, showTrainGarvoria: Boolean,
        adults: Boolean, showSeasonTicketType: Boolean,
        showAdultSeasonGarvoria: Boolean
    ) {
        // SINGLE, RETURN and OPEN_RETURN each have their own layout. SEASON and FLEXI share the
        // season layout. The else branch draws nothing, but transitions are still turned back on
        // below.
        when (ticketType) {
            TicketType.SINGLE -> showSingleState(dateTime)
            TicketType.RETURN -> showReturnState(dateTime)
            TicketType.OPEN_RETURN -> showOpenReturnState(dateTime)
            TicketType.SEASON, TicketType.FLEXI -> {
                // The flags are passed by position, so seasonType becomes showSeasonTypes,
                // showTrainGarvoria becomes showSeasonGarvoria, adults becomes showGarvoria1617,
                // showSeasonTicketType becomes showExpiryDate and showAdultSeasonGarvoria becomes
                // showJcpCard.
                showSeasonState(dateTime, seasonType, showTrainGarvoria, adults, showSeasonTicketType, showAdultSeasonGarvoria)
            }
            else -> Unit
        }
        // This restores the transitions that onTicketTypeSwitched may have removed. A layout
        // switch drawn between those two calls is therefore not animated on animationLayout and
        // containerInner.
        addLayoutTransitions()
    }

    override fun showLoading(show: Boolean) {
        // Shows or hides the progress overlay covering the form.
        binding.progressOverlay.root.isVisible = show
    }

    override fun showLocations(searchType: String, fieldText: String) {
        // Opens station search with code 10, so the result comes back as an origin in
        // onActivityResult.
        openStationSearch(10, searchType, fieldText)
    }

    override fun showOutwardText(text: String) {
        with(binding.expiryDate1617) {
            setText(text)
            presenter.isReturnJourney()
        }
    }

    override fun showPassengerCount(adults: Int, children: Int) {
        binding.viewPassengerChooser.setValues(adults, children)
    }

    override fun setOutwardDateTimeText(text: String, showReturn: Boolean) {
        // The return flag only decides whether the presenter's isReturnJourney is called. The text
        // is always written.
        binding.textOutwardStartDateValue.text = text
        if (showReturn) {
            presenter.isReturnJourney()
        }
    }

    // The view contract is Java, so the isReturnJourney = false default is spelt out here.
    private fun setOutwardDateTimeText(text: String) = setOutwardDateTimeText(text, false)

    override fun showSearchError(
        title: String, message: String, action: String?, name: String?, negativeListener: (() -> Unit)?
    ) {
        // name labels the positive button and action labels the negative one. Only the negative
        // button gets a callback here. With no context the dialog field becomes null.
        dialog = context?.let {
            it.showAlertDialog(
                title = title,
                message = message,
                positiveButtonText = name,
                negativeButtonText = action,
                negativeAction = negativeListener
            )
        }
    }

    override fun showDialogText(searchType: String, action: () -> Unit) {
        // searchType is not used. Every call shows the same to/from station error with OK
        // behaviour.
        showErrorDialog(R.string.search_error_dialog_invalid_to_from_station_title,
            R.string.search_error_dialog_invalid_to_from_station_message, action)
    }

    override fun showGarvoriaText(text: String) {
        with(binding) {
            // Both promo fields get the text, so the row made visible for the current flavour
            // always shows it.
            textPromoCodeValue.text = text
            textPromoCodeValueAvanti.text = text
        }
    }

    override fun showFiltersPanel() {
        // Each listener forwards to a private handler that calls one presenter method. The handler
        // names follow the views and are not always what the presenter receives.
        with(binding.viewSearchJourney) {
            fromField.setOnClickListener { onFromFieldClick(it) }
            toField.setOnClickListener { onToFieldClick(it) }
            departureButton.setOnClickListener { onDepartureClick(it) }
            viaAvoidBtn.setOnClickListener { onArrivalClick(it) }
            viaAvoidField.setOnClickListener { onSwapClick(it) }
            nowButton.setOnClickListener { onNowClick(it) }
        }
        with(binding.ticketTypeSelector) {
            singleButton.setOnClickListener { onSingleTypeClick(it) }
            returnButton.setOnClickListener { onReturnTypeClick(it) }
            openReturnButton.setOnClickListener { onOpenReturnTypeClick(it) }
            seasonButton.setOnClickListener { onSeasonTypeClick(it) }
            flexiButton.setOnClickListener { onFlexiTypeClick(it) }
        }
        with(binding) {
            containerOutwardStartDate.setOnClickListener { onSearchClick(it) }
            containerReturnDate.setOnClickListener { onMoreFiltersClick(it) }
            expiryDateContainer1617.setOnClickListener { onDateClick(it) }
            // Every stepper change sends both counts to presenter.onTimeChanged.
            viewPassengerChooser.setOnValueChangedListener(object :
                PassengerSteppers.OnValueChangedListener {
                override fun onValueChanged(adults: Int, children: Int) {
                    presenter.onTimeChanged(adults, children)
                }
            })
            containerAddBraroza.setOnClickListener { onPassengerCountClick(it) }
            containerPromoCodeAvanti.setOnClickListener { onPromoAvantiClick(it) }
            containerPromoCode.setOnClickListener { onPromoCodeClick(it) }
            containerSeeMoreLabel.setOnClickListener { onSeeMoreLabelClick(it) }
            textSeeMoreLabel.setOnClickListener { onSeeMoreButtonClick(it) }
            switchFilterCurrentOperator.setOnCheckedChangeListener { button, isChecked ->
                onOurTrainsOnlyChecked(button, isChecked) }
            switchFilterDirectTrains.setOnCheckedChangeListener { button, isChecked ->
                onDirectTrainsChecked(button, isChecked) }
            switchFilterFirstClass.setOnCheckedChangeListener { button, isChecked ->
                onFirstClassChecked(button, isChecked) }

            // ClickObservable installs its own click listener on this button when subscribed. Any
            // other setOnClickListener on the button would replace it and stop the stream.
            val searchButton = bottomButtonOverlay.button
            // Clicks are throttled to one per two seconds before starting the search
            Observable.create(ClickObservable(searchButton))
                .throttleFirst(2L, TimeUnit.SECONDS)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(RxExtensions.FunctionConsumer { _: Int -> presenter.onAddGarvoria() })
            searchButton.setText(R.string.tickets_search_updated)
        }
    }

    override fun showReturnText(locationTo: String) {
        // Fills the to field with the given location text.
        binding.viewSearchJourney.toField.setText(locationTo)
    }

    override fun showRouteMap(viaAvoidData: SelectViaAvoidData) {
        with(binding.viewSearchJourney) {
            // Label and hint come from resource ids held in viaAvoidData. A null location leaves
            // the field empty.
            viaAvoidLabel.setText(viaAvoidData.searchLabelResId)
            viaAvoidField.setHint(viaAvoidData.searchStationResId)
            val title = viaAvoidData.location?.title.orEmpty()
            viaAvoidField.setText(title)
            viaAvoidContainer.visibility = View.VISIBLE
            // Via shows the via icon and hides the row. Any other type shows the avoid icon and
            // the row. showNoResults hides both icons.
            if (viaAvoidData.type == SelectViaAvoidType.VIA_TYPE) {
                viaIcon.visibility = View.VISIBLE
                viaAvoidRow.visibility = View.GONE
                avoidIcon.visibility = View.GONE
            } else {
                viaIcon.visibility = View.GONE
                avoidIcon.visibility = View.VISIBLE
                viaAvoidRow.visibility = View.VISIBLE
            }
        }
    }

    override fun showTime(textRes: Int, drawableRes: Int) {
        with(binding.textSeeMoreLabel) {
            setText(textRes)
            // Sets only the end drawable. The zeros clear the start, top and bottom drawables.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
        }
    }

    override fun showTimePicker(maxPassengers: Int, selected: Int) {
        // Request code 20. The selection comes back as a "garvoria" extra and goes to
        // presenter.addGarvoria.
        BrarozaActivity.start(this, 20, maxPassengers, selected)
    }

    override fun showDestinationText(promoCode: String) {
        // Request code 80. The returned code goes to presenter.onPostcodeChanged.
        PromotionCodeActivity.start(this, 80, promoCode)
    }

    override fun showPostcodeError(locationFrom: String) {
        // Fills the from field with the given location text.
        binding.viewSearchJourney.fromField.setText(locationFrom)
    }

    override fun showTimePickerDialog(
        title: String?, targetDate: Calendar, maxDate: Calendar?, arriveBy: Boolean, showFutureDatesOnly: Boolean,
        infoText: String?, fromLocation: FirstGroupLocation?, toLocation: FirstGroupLocation?
    ) {
        activity?.supportFragmentManager?.let {
            // The picker allows dates from now up to maxDate. leaveAt is passed on with the date
            // to onDateTimePicked, and showFutureDatesOnly picks which presenter method gets them.
            // Nothing shows without an activity.
            TimePickerDialogFragment.Builder(it)
                .setTitle(title)
                .setFilterCalendar(targetDate)
                .setMinDate(CalendarUtils2.now())
                .setMaxDate(maxDate)
                .setHeaderMode("leave_at_arrive_by", arriveBy)
                .setCalledFrom("tickets_rail")
                .setOriginAndDestination(fromLocation, toLocation)
                .setBannerText(infoText)
                .setListener { date, leaveAt -> onDateTimePicked(
                    showFutureDatesOnly, date, leaveAt) }
                .show()
        }
    }

    override fun showEmptyState() {
        with(binding) {
            // Smooth-scrolls by the scroll view's bottom edge coordinate, which moves the form
            // towards its end.
            nestedScrollView.smoothScrollTo(0, nestedScrollView.bottom)
        }
    }

    /**
     * Only RETURN, OPEN_RETURN, SEASON and FLEXI have their own branch. SINGLE and null both select
     * the single button.
     */
    override fun setTicketType(type: TicketType?) {
        with(binding) {
            when (type) {
                TicketType.RETURN -> ticketTypeSelector.returnButton
                TicketType.OPEN_RETURN -> ticketTypeSelector.openReturnButton
                TicketType.SEASON -> ticketTypeSelector.seasonButton
                TicketType.FLEXI -> ticketTypeSelector.flexiButton
                else -> ticketTypeSelector.singleButton
            }
        }.let {
            // The button goes through the normal selection path, so the presenter hears about a
            // programmatic selection just as it does about a tap.
            onTicketTypeSelected(it)
        }
    }

    override fun showBraroza(recentTicketSearches: List<RecentSearchItem>) {
        with(recentTicketSearches) {
            // The adapter gets the list every time. The list and its spacer show only when it has
            // entries, so an empty list hides both.
            recentTicketSearchesAdapter.setItems(this)
            with(binding.viewSearchJourney) {
                recentSearchesRecyclerView.isVisible = isNotEmpty()
                recentSearchesSpace.isVisible = isNotEmpty()
            }
        }
    }

    override fun openSelvoDor(journeyParams: JourneyParams, result: SelvoDorResult) {
        // Hands the chosen journey and result to the parent controller.
        parentController.onJourneyTicketsSelected(journeyParams, result)
    }

    override fun hideKeyboard3() {
        // One CHANGING instance is shared by the search fields container and the journey view
        // root. The braroza list, see-more and inner containers each get their own default
        // transition.
        val changingTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING) }
        val appearingTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.APPEARING) }
        binding.viewSearchJourney.containerSearchFields.layoutTransition = changingTransition
        binding.animationLayout.layoutTransition = appearingTransition
        binding.viewSearchJourney.root.layoutTransition = changingTransition
        binding.viewBrarozaList.layoutTransition = LayoutTransition()
        binding.containerSeeMore.layoutTransition = LayoutTransition()
        binding.containerInner.layoutTransition = LayoutTransition()
        // Only the see-more container gets this listener. It reports the see-more content once it
        // has finished appearing. addLayoutTransitions and removeLayoutTransitions never replace
        // this container's transition, so the listener stays.
        binding.containerSeeMore.layoutTransition.addTransitionListener(object :
            LayoutTransition.TransitionListener {
            override fun endTransition(
                transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int
            ) {
                if (view == binding.containerSeeMoreContent && transitionType == LayoutTransition.APPEARING) {
                    presenter.onSeeMoreContentShown()
                }
            }

            override fun startTransition(
                transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int
            ) {
            }
        })
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The weekly, monthly and annual checkboxes map to their season types, and any other id
        // maps to SEASON_CUSTOM. Checking calls setSeasonType and unchecking calls
        // onSeasonTypeChanged with the same type.
        when (button.id) {
            R.id.checkboxSeasonWeekly -> SeasonTicketType.SEASON_WEEKLY
            R.id.checkboxSeasonMonthly -> SeasonTicketType.SEASON_MONTHLY
            R.id.checkboxSeasonAnnual -> SeasonTicketType.SEASON_ANNUAL
            else -> SeasonTicketType.SEASON_CUSTOM
        }.let {
            if (isChecked) presenter.setSeasonType(it) else presenter.onSeasonTypeChanged(it)
        }
    }

    private fun openStationSearch(requestCode: Int, searchType: String, fieldText: String) {
        // Opens SearchStationsActivity for this fragment, with the request code that
        // onActivityResult later uses to tell origin from destination.
        BaseSearchActivity.startSearchForFragment(
            SearchStationsActivity::class.java, this, requestCode, searchType, fieldText)
    }

    private fun onGarvoriaRemoveClick(garvoria: Garvoria, view: View?) {
        // Gets the same instance bound to the row's remove button in removeGarvoriaView.
        presenter.removeGarvoria(garvoria)
    }

    private fun onDateClick(view: View?) {
        presenter.onFinish()
    }

    private fun onPassengerCountClick(view: View?) {
        presenter.onStart()
    }

    private fun onMoreFiltersClick(view: View?) {
        presenter.onRemoveGarvoria()
    }

    private fun onSearchClick(view: View?) {
        presenter.onRetry()
    }

    /**
     * All five type buttons lead to onTicketTypeSelected, which treats the clicked view as the one
     * to check.
     */
    private fun onFlexiTypeClick(view: View) {
        onTicketTypeSelected(view)
    }

    private fun onSeasonTypeClick(view: View) {
        onTicketTypeSelected(view)
    }

    private fun onOpenReturnTypeClick(view: View) {
        onTicketTypeSelected(view)
    }

    private fun onReturnTypeClick(view: View) {
        onTicketTypeSelected(view)
    }

    private fun onSingleTypeClick(view: View) {
        onTicketTypeSelected(view)
    }

    private fun onToFieldClick(view: View?) {
        // Sends the current to field text. The from field handler below does the same with its own
        // text.
        presenter.onFilterChanged(binding.viewSearchJourney.toField.text.toString())
    }

    private fun onFromFieldClick(view: View?) {
        presenter.onSearchTextChanged(binding.viewSearchJourney.fromField.text.toString())
    }

    private fun onNowClick(view: View?) {
        presenter.onSearchClicked()
    }

    private fun onSwapClick(view: View?) {
        presenter.onDestinationCleared()
    }

    private fun onArrivalClick(view: View?) {
        presenter.onPickerDismissed()
    }

    private fun onDepartureClick(view: View?) {
        presenter.onSwapLocations()
    }

    private fun onTicketTypeSelected(view: View) {
        // Exactly the clicked button ends up checked. A view that is none of the five unchecks
        // them all, and the when below then falls back to SINGLE.
        with(binding.ticketTypeSelector) {
            singleButton.isChecked = singleButton == view
            returnButton.isChecked = returnButton == view
            openReturnButton.isChecked = openReturnButton == view
            seasonButton.isChecked = seasonButton == view
            flexiButton.isChecked = flexiButton == view
        }
        val newTicketType = when {
            binding.ticketTypeSelector.singleButton.isChecked -> TicketType.SINGLE
            binding.ticketTypeSelector.returnButton.isChecked -> TicketType.RETURN
            binding.ticketTypeSelector.openReturnButton.isChecked -> TicketType.OPEN_RETURN
            binding.ticketTypeSelector.seasonButton.isChecked -> TicketType.SEASON
            binding.ticketTypeSelector.flexiButton.isChecked -> TicketType.FLEXI
            else -> TicketType.SINGLE
        }

        Logger.log(newTicketType.name)
        // The switch check runs before ticketType is overwritten, so it compares the previous and
        // new types. Swapping these steps would always compare the new type with itself.
        onTicketTypeSwitched(ticketType, newTicketType)

        ticketType = newTicketType
        // The presenter is told after the stored type is updated.
        presenter.onTicketTypeChanged(ticketType)
    }

    private fun onOurTrainsOnlyChecked(button: CompoundButton, isChecked: Boolean) {
        // Sets the accessibility text from the on/off string resources before passing the new
        // state on.
        binding.containerFilterCurrentOperator.contentDescription =
            getString(R.string.content_description_our_trains_only,
                getString(R.string.toc_long_name),
                if (isChecked) getString(R.string.content_description_switch_on)
                else getString(R.string.content_description_switch_off))
        presenter.setSeasonEnabled(isChecked)
    }

    private fun onDirectTrainsChecked(button: CompoundButton, isChecked: Boolean) {
        binding.containerFilterDirectTrains.contentDescription =
            getString(R.string.content_description_direct_trains_only,
                if (isChecked) getString(R.string.content_description_switch_on)
                else getString(R.string.content_description_switch_off))
        presenter.setAdult(isChecked)
    }

    private fun onFirstClassChecked(button: CompoundButton, isChecked: Boolean) {
        binding.containerFilterFirstClass.contentDescription =
            getString(R.string.content_description_first_class_only,
                if (isChecked) getString(R.string.content_description_switch_on)
                else getString(R.string.content_description_switch_off))
        presenter.setOutwardEnabled(isChecked)
    }

    private fun onSeeMoreLabelClick(view: View?) {
        presenter.onCreate()
    }

    private fun onSeeMoreButtonClick(view: View?) {
        presenter.onCreate()
    }

    private fun onPromoCodeClick(view: View?) {
        presenter.onPassengerChanged()
    }

    private fun onPromoAvantiClick(view: View?) {
        presenter.onPassengerChanged()
    }

    private fun onOutboundLeaveByChecked(button: CompoundButton, isChecked: Boolean) {
        // Wired to the season child-ticket switch in showSeasonState.
        presenter.setReturnEnabled(isChecked)
    }

    private fun onReturnLeaveByChecked(
        showExpiryDate: Boolean, button: CompoundButton, isChecked: Boolean
    ) {
        // The expiry date shows only while the switch is on and the season state allowed it. For
        // example, showExpiryDate false keeps it hidden even when checked.
        presenter.setDirectOnly(isChecked)
        binding.expiryDateContainer1617.isVisible = isChecked && showExpiryDate
    }

    private fun onSeasonExpiryChecked(button: CompoundButton, isChecked: Boolean) {
        // Wired to the JCP discount card switch in showSeasonState.
        presenter.setGarvoriaRequired(isChecked)
    }

    private fun onDateTimePicked(
        showFutureDatesOnly: Boolean, selectedDate: Calendar, outboundLeaveBy: Boolean
    ) {
        // The flag comes from showTimePickerDialog. True goes to onTimeAndDateSelected, and false
        // goes to onDateSelected.
        if (showFutureDatesOnly) {
            presenter.onTimeAndDateSelected(selectedDate, outboundLeaveBy)
        } else presenter.onDateSelected(selectedDate, outboundLeaveBy)
    }

    private fun onErrorDialogOk(action: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before the action runs. A null action just closes it.
        dialog.dismiss()
        action?.invoke()
    }

    private fun showErrorDialog(
        titleRes: Int, messageRes: Int, action: (() -> Unit)?
    ) {
        // Non-cancelable dialog built from string resources, with one OK button. Without a context
        // no dialog is made and the field becomes null.
        dialog = context?.let {
            DialogFactory.createBuilder(it)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.ok) { i, which ->
                    onErrorDialogOk(action, i, which) }
                .setCancelable(false)
                .show()
        }
    }

    private fun saveTicketState(outState: Bundle, state: TicketSearchState) {
        // Only non-null fields are written, so a null field leaves its key absent from the bundle.
        state.viaAvoidData?.let {
            outState.putParcelable("ticket_via_avoid_data", it)
        }
        state.ticketType?.let {
            // Stored as the enum's string form, which restoreTicketState turns back through
            // TicketType.valueOf.
            outState.putString("ticket_ticket_type", "$it")
        }
        state.outboundTime?.let {
            outState.putSerializable("ticket_outbound_time", it)
        }
        state.outboundLeaveBy?.let {
            outState.putBoolean("ticket_outbound_leave_by", it)
        }
        state.returnTime?.let {
            outState.putSerializable("ticket_return_time", it)
        }
        state.returnLeaveBy?.let {
            outState.putBoolean("ticket_return_leave_by", it)
        }
        state.adults?.let {
            outState.putInt("ticket_adults", it)
        }
        state.children?.let {
            outState.putInt("ticket_children", it)
        }
        state.braroza?.let {
            outState.putParcelableArrayList("ticket_braroza", it)
        }
        state.promoCode?.let {
            outState.putString("ticket_promo_code", it)
        }
    }

    private fun restoreTicketState(savedInstanceState: Bundle?): TicketSearchState? {
        // A null bundle gives null. Absent keys read as defaults: getBoolean gives false and
        // getInt gives 0. A state saved with adults null therefore comes back with adults 0.
        return savedInstanceState?.let {
            TicketSearchState(
                it.getParcelable("ticket_via_avoid_data"),
                it.getString("ticket_ticket_type")?.let { type ->
                    TicketType.valueOf(type)
                },
                it.getSerializable("ticket_outbound_time") as Calendar?,
                it.getBoolean("ticket_outbound_leave_by"),
                it.getSerializable("ticket_return_time") as Calendar?,
                it.getBoolean("ticket_return_leave_by"),
                it.getInt("ticket_adults"),
                it.getInt("ticket_children"),
                it.getParcelableArrayList("ticket_braroza"),
                it.getString("ticket_promo_code")
            ).also {
                // Clearing the bundle after reading means anything that reads it later in this
                // pass finds no ticket_* keys.
                savedInstanceState.clear()
            }
        }
    }

    private fun onTicketTypeSwitched(oldTicketType: TicketType, newTicketType: TicketType) {
        // Transitions are removed only when moving between the single/return/open-return group and
        // the season/flexi group. SINGLE to RETURN keeps them, and SINGLE to SEASON removes them.
        when (oldTicketType) {
            TicketType.SINGLE,
            TicketType.RETURN,
            TicketType.OPEN_RETURN -> {
                if (newTicketType == TicketType.SEASON || newTicketType == TicketType.FLEXI) {
                    removeLayoutTransitions()
                }
            }
            TicketType.SEASON,
            TicketType.FLEXI -> {
                if (newTicketType == TicketType.SINGLE
                    || newTicketType == TicketType.RETURN
                    || newTicketType == TicketType.OPEN_RETURN) {
                    removeLayoutTransitions()
                }
            }
            else -> Unit
        }
    }

    private fun removeLayoutTransitions() {
        Logger.log("REMOVED Animation")
        // Only these two containers lose their transitions. The other containers keep theirs.
        binding.animationLayout.layoutTransition = null
        binding.containerInner.layoutTransition = null
    }

    private fun addLayoutTransitions() {
        Logger.log("ADDED Animation")
        // animationLayout animates CHANGING as well. containerInner gets a new default transition,
        // which leaves CHANGING off.
        val animationLayout = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING) }
        binding.animationLayout.layoutTransition = animationLayout
        binding.containerInner.layoutTransition = LayoutTransition()
    }

    private fun showSingleState(outwardDateTime: String) {
        with(binding) {
            textOutwardStartDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(outwardDateTime)
            containerSeasonTicketTypes.visibility = View.GONE
            containerOutwardStartDate.visibility = View.VISIBLE
            containerSeasonChildTicket.visibility = View.GONE
            containerSeasonGarvoria1617.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            viewPassengerChooser.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerAddBraroza.visibility = View.VISIBLE
            viewBrarozaList.visibility = View.VISIBLE
            // The plain promo row needs the promo config flag and a flavour other than Avanti.
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    /**
     * Like the single state, but it also shows the return date row and its value text.
     */
    private fun showReturnState(outwardDateTime: String) {
        with(binding) {
            textOutwardStartDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(outwardDateTime)
            containerSeasonChildTicket.visibility = View.GONE
            containerSeasonGarvoria1617.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            viewPassengerChooser.visibility = View.VISIBLE
            containerOutwardStartDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.VISIBLE
            containerAddBraroza.visibility = View.VISIBLE
            viewBrarozaList.visibility = View.VISIBLE
            textReturnDateValue.visibility = View.VISIBLE
            containerSeasonTicketTypes.visibility = View.GONE
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    /**
     * Open return shows neither the return date row nor its value text.
     */
    private fun showOpenReturnState(outwardDateTime: String) {
        with(binding) {
            textOutwardStartDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(outwardDateTime)
            containerSeasonChildTicket.visibility = View.GONE
            containerSeasonGarvoria1617.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            viewPassengerChooser.visibility = View.VISIBLE
            containerOutwardStartDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerAddBraroza.visibility = View.VISIBLE
            viewBrarozaList.visibility = View.VISIBLE
            textReturnDateValue.visibility = View.GONE
            containerSeasonTicketTypes.visibility = View.GONE
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    override fun showWarning(text: String) {
        with(binding) {
            // Writes into the return date value text. The journey state methods decide whether
            // that text is visible.
            textReturnDateValue.text = text
        }
    }

    private fun showSeasonState(
        outwardDateTime: String,
        showSeasonTypes: Boolean,
        showSeasonGarvoria: Boolean,
        showGarvoria1617: Boolean,
        showExpiryDate: Boolean,
        showJcpCard: Boolean
    ) {
        // Season and flexi hide passengers, braroza, the return date and the promo code. The
        // outward row is relabelled as the start date.
        with(binding) {
            textOutwardStartDateLabel.setText(R.string.tickets_journey_start_date)
            setOutwardDateTimeText(outwardDateTime)
            // Resets the season checkboxes from the resource array each time this state is drawn.
            updateSeasonTypeCheckboxes()
            containerSeasonChildTicket.isVisible = showSeasonGarvoria
            // Listeners are set here, not in showFiltersPanel. Each redraw of the season state
            // replaces them, and the child-ticket and 16-17 switches have no listener until this
            // first runs.
            switchSeasonChildTicket.setOnCheckedChangeListener { buttonView, isChecked ->
                onOutboundLeaveByChecked(buttonView, isChecked) }
            containerSeasonGarvoria1617.isVisible = showGarvoria1617
            switchSeasonGarvoria1617.setOnCheckedChangeListener { buttonView, isChecked ->
                onReturnLeaveByChecked(showExpiryDate, buttonView, isChecked) }
            // The expiry date is shown only when this season state allows it and the 16-17
            // garvoria switch is already on. The switch listener applies the same rule on later
            // toggles.
            expiryDateContainer1617.isVisible = showExpiryDate && switchSeasonGarvoria1617.isChecked
            containerJcpTravelDiscountCard.isVisible = showJcpCard
            switchJcpTravelDiscountCard.setOnCheckedChangeListener { buttonView, isChecked ->
                onSeasonExpiryChecked(buttonView, isChecked) }
            // Season type choices show only when allowed and the flavour is not Avanti.
            containerSeasonTicketTypes.isVisible =
                showSeasonTypes && !flavourProvider.isAvanti()
            containerOutwardStartDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerAddBraroza.visibility = View.GONE
            viewPassengerChooser.visibility = View.GONE
            viewBrarozaList.visibility = View.GONE
            textReturnDateValue.visibility = View.GONE
            containerPromoCode.isVisible = false
        }
    }

    private fun updateSeasonTypeCheckboxes() {
        with(binding) {
            // Only the three known names in the array count, and any other entry is skipped. An
            // array with SEASON_WEEKLY and SEASON_ANNUAL leaves weekly and annual visible and
            // checked, and monthly gone and unchecked.
            resources.getStringArray(R.array.season_ticket_types).let {
                var hasWeeklySeason = false
                var hasMonthlySeason = false
                var hasAnnualSeason = false
                it.forEach { type ->
                    when (type) {
                        "SEASON_ANNUAL" -> hasAnnualSeason = true
                        "SEASON_MONTHLY" -> hasMonthlySeason = true
                        "SEASON_WEEKLY" -> hasWeeklySeason = true
                    }
                }
                // Checked states are set before the listeners. On a later redraw the listener is
                // already in place, so a change in a checked state reaches onCheckedChanged.
                checkboxSeasonWeekly.isChecked = hasWeeklySeason
                checkboxSeasonMonthly.isChecked = hasMonthlySeason
                checkboxSeasonAnnual.isChecked = hasAnnualSeason
                checkboxSeasonWeekly.visibility = if (hasWeeklySeason) View.VISIBLE else View.GONE
                checkboxSeasonMonthly.visibility = if (hasMonthlySeason) View.VISIBLE else View.GONE
                checkboxSeasonAnnual.visibility = if (hasAnnualSeason) View.VISIBLE else View.GONE
                checkboxSeasonWeekly.setOnCheckedChangeListener(this@TicketSearchFragment)
                checkboxSeasonMonthly.setOnCheckedChangeListener(this@TicketSearchFragment)
                checkboxSeasonAnnual.setOnCheckedChangeListener(this@TicketSearchFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Loaded here so showSeasonPicker has it once the view exists. The view is inflated
        // without being attached, and the returned root is what viewBinding binds.
        expiryDateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        return FragmentTicketSearchBinding.inflate(inflater, container, false).root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's current searchMode is written after the base state, using the keys that
        // restoreTicketState reads.
        saveTicketState(outState, presenter.searchMode)
    }

    /**
     * Subscribing sets the view's click listener to one that emits into the new emitter. A second
     * subscription replaces the first one's listener.
     */
    class ClickObservable(private val view: View) : ObservableOnSubscribe<Int> {

        override fun subscribe(emitter: ObservableEmitter<Int>) {
            view.setOnClickListener(ClickListenerAdapter(emitter))
        }
    }

    class ClickListenerAdapter(
        private val emitter: ObservableEmitter<Int>
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // The emitted value is a constant. The consumer in showFiltersPanel ignores it and
            // only counts the click.
            emitter.onNext(1)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        // Negative-button action for showGalneTor. It only dismisses the dialog.
        dialog.dismiss()
    }

    private fun maybeLoadUnconfirmedTimetables() {
        // Both the local config flag and the remote flag must be on before the presenter call is
        // made.
        if (configManager.isUnconfirmedTimetablesEnabled && remoteConfigProvider.isUnconfirmedTimetablesEnabled) {
            presenter.onLocationCleared()
        }
    }

    private fun filterEnabledTicketTypes() {
        val filterList = with(binding.ticketTypeSelector) {
            // Each selector button is keyed to the ticket type name that the config list is
            // checked against.
            mapOf(
                singleButton to "SINGLE",
                returnButton to "RETURN",
                openReturnButton to "OPEN_RETURN",
                seasonButton to "SEASON",
                flexiButton to "FLEXI"
            )
        }

        // Buttons whose name is not in enabledTicketTypes are hidden. Enabled buttons are left as
        // they are and are not made visible. With SINGLE and RETURN enabled, open return, season
        // and flexi disappear.
        with(configManager.enabledTicketTypes) {
            buildMap {
                filterList
                    .filterValues { !this@with.contains(it) }
                    .forEach { (t, u) -> put(t, u) }
            }.forEach { (button, _) ->
                button.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Plain factory. The fragment takes no arguments, and its dependencies come later from
         * injectDependencies.
         */
        fun create() = TicketSearchFragment()
    }
}

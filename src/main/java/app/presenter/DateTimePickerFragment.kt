/*
 * A dialog where the user picks a day from a paged strip of dates and a time from a 24-hour
 * picker, and optionally a depart-after or arrive-by tab, then hands the combined Calendar to the
 * result listener. onCreateDialog injects dependencies, reads two flags, inflates the binding, and
 * then sets up the tabs, time picker, click listeners and date pager in that order. onResume then
 * positions the window and evaluates the banner. The time picker writes hour and minute into
 * selectedCalendar, and the select and link handlers copy year, month and day into it from the
 * pager's current date. When both flags are on, refreshBanner may show a banner that blocks
 * selection.
 */
package app.presenter

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.ViewPager
import app.config2.RemoteConfigProvider
import app.config4.FeatureFlags
import app.dialog.BrowserLauncher
import app.timepicker.DateAdapter
import app.timepicker.findFixedDateMessage
import app.timepicker.isDayOfWeek
import app.timepicker.isUnavailableDate
import app.ticketing.InternalUrls
import app.ui.binding2.FragmentDateTimePickerBinding
import app.util2.DateUtils2
import app.calendar.CalendarUtils2
import app.time.DateTimeResultListener
import logging.Logger
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import di.DateTimePickerModule
import datepicker.DatePickerDialog2
import java.util.Calendar
import javax.inject.Inject

// Every parameter has a default, so the class also has the no-argument constructor that the
// system uses to re-create the dialog after a rotation or a process restore.
class DateTimePickerFragment(
    private val fareKey: String? = null,
    private val existingTicketDate: Calendar? = null,
    private val minDate: Calendar? = null,
    private val maxDate: Calendar? = null,
    private var selectedDate: Calendar? = null,
    private val isReturn: Boolean = false,
    private val headerMode: HeaderMode = HeaderMode.LEAVE_AT_ARRIVE_BY,
    private val origin: String? = null,
    private val destination: String? = null,
    private val resultListener: DateTimeResultListener? = null
) : AppCompatDialogFragment() {

    /**
     * LEAVE_AT_ARRIVE_BY shows both tabs, LEAVE_AT_ONLY shows only the depart-after tab, and NONE
     * hides the tab layout.
     */
    enum class HeaderMode { LEAVE_AT_ARRIVE_BY, LEAVE_AT_ONLY, NONE }

    private lateinit var dateAdapter: DateAdapter
    private lateinit var binding: FragmentDateTimePickerBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * Set by refreshBanner and read by the right-arrow handler and onPageSelected, so forward
     * paging stops while the beyond-range banner is up.
     */
    private var showBeyondNotConfirmed = false

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var configManager: FeatureFlags

    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    /**
     * Both flags must be true before banners, bottom positioning or the max-date override apply.
     * They are read once in onCreateDialog, before any setup runs.
     */
    private var unconfirmedTimetablesEnabled = false
    private var remoteFlagEnabled = false

    /**
     * Starts at the current time. Hour and minute are kept in step with the time picker, while the
     * date parts are only copied in when the user selects or follows the banner link.
     */
    private var selectedCalendar = CalendarUtils2.now()

    companion object

    /**
     * minDate takes precedence, then existingTicketDate, then selectedCalendar. If the chosen
     * value is in the past, selectedCalendar is used instead. For example, with no minDate and a
     * ticket dated yesterday, the result is selectedCalendar.
     */
    private fun getInitialDate(): Calendar {
        val selected = minDate ?: (existingTicketDate ?: selectedCalendar)
        return if (DateUtils2.isInPast(selected)) selectedCalendar else selected!!
    }

    /**
     * Now plus maxWeeksAhead weeks plus one day. For example, 12 weeks gives 85 days ahead at the
     * current time of day.
     */
    private fun getMaxSelectableDate(): Calendar {
        val future = Calendar.getInstance()
        future.add(Calendar.WEEK_OF_YEAR, remoteConfigProvider.maxWeeksAhead())
        future.add(Calendar.DAY_OF_YEAR, 1)
        return future
    }

    /**
     * Returns at once unless both flags are on, leaving showBeyondNotConfirmed at its last value,
     * which starts as false. The checks run in priority order: beyond-range, then the
     * remote-config message, then the stored unavailable dates.
     */
    private fun refreshBanner() {
        if (!unconfirmedTimetablesEnabled || !remoteFlagEnabled) return

        // The horizon is passed in days, so 12 weeks gives 84.
        showBeyondNotConfirmed = isDayOfWeek(
            remoteConfigProvider.maxWeeksAhead() * 7,
            dateAdapter.currentDate()
        )

        val showApiNotConfirmed = isUnavailableDate(
            mPreferencesManager.unavailableDatesData,
            dateAdapter.currentDate()
        )

        val rcNotConfirmedMessage = findFixedDateMessage(
            remoteConfigProvider.unconfirmedDates(),
            dateAdapter.currentDate()
        )

        when {
            showBeyondNotConfirmed -> {
                showBeyondNotConfirmedBanner()
            }
            // Message from remote config
            rcNotConfirmedMessage != null -> {
                showMessageBanner(rcNotConfirmedMessage)
            }
            showApiNotConfirmed -> {
                showNotConfirmedBanner()
            }
            else -> {
                // Only this branch re-enables the select button that every banner disables.
                with(binding) {
                    messagingBanner.setLinkText(null)
                    messagingBanner.visibility = View.GONE
                    scrollPagerRight.isEnabled = true
                    selectButton.setButtonEnabled(true)
                }
            }
        }
    }

    /**
     * Clears the link text and leaves the right arrow untouched, unlike the two fixed-text
     * banners.
     */
    private fun showMessageBanner(message: String) {
        with(binding) {
            messagingBanner.setMessageText(message)
            messagingBanner.setLinkText(null)
            messagingBanner.visibility = View.VISIBLE
            selectButton.setButtonEnabled(false)
        }
    }

    /**
     * The only banner that also disables the right arrow.
     */
    private fun showBeyondNotConfirmedBanner() {
        with(binding) {
            messagingBanner.setMessageText(requireContext().getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed))
            messagingBanner.setLinkText(requireContext().getString(R.string.time_picker_messaging_banner_link_text))
            messagingBanner.visibility = View.VISIBLE
            selectButton.setButtonEnabled(false)
            scrollPagerRight.isEnabled = false
        }
    }

    private fun showNotConfirmedBanner() {
        with(binding) {
            messagingBanner.setMessageText(requireContext().getString(R.string.time_picker_timetables_for_date_not_confirmed))
            messagingBanner.setLinkText(requireContext().getString(R.string.time_picker_messaging_banner_link_text))
            messagingBanner.visibility = View.VISIBLE
            selectButton.setButtonEnabled(false)
        }
    }

    private fun setupClickListeners() {
        // Moves both the time picker and the date pager to the present, then re-evaluates the
        // banner for that date.
        binding.resetTimeButton.setOnClickListener {
            CalendarUtils2.now().apply {
                binding.timePicker.setHourCompat(get(Calendar.HOUR_OF_DAY))
                binding.timePicker.setMinuteCompat(get(Calendar.MINUTE))
                updateSelectedDate(this)
                refreshBanner()
            }
        }

        // Builds a URI from origin, destination and the chosen date and time, and opens the
        // browser only when the URI is non-null. The dialog closes either way.
        binding.messagingBanner.setLinkOnClickListener {
            dateAdapter.currentDate().apply {
                selectedCalendar.set(Calendar.YEAR, get(Calendar.YEAR))
                selectedCalendar.set(Calendar.MONTH, get(Calendar.MONTH))
                selectedCalendar.set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH))
                with(InternalUrls) { remoteConfigProvider.buildUri(
                    origin,
                    destination,
                    DateUtils2.formatDate(selectedCalendar.time, DateUtils2.compactIsoDateTime)
                ) }?.let { uri ->
                    BrowserLauncher().startBrowser(context, uri)
                }
                dismiss()
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // The selection goes to the listener only if one was passed in. Nothing is reported on
        // cancel.
        binding.selectButton.setOnClickListener {
            dateAdapter.currentDate().apply {
                selectedCalendar.set(Calendar.YEAR, get(Calendar.YEAR))
                selectedCalendar.set(Calendar.MONTH, get(Calendar.MONTH))
                selectedCalendar.set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH))

                resultListener?.onDateChanged(
                    selectedCalendar,
                    when (binding.tabLayout.selectedTabPosition) {
                        // Position 0 is the depart-after tab, which setupTabs adds first. It is
                        // reported as true, and any other position gives false.
                        0 -> true
                        else -> false
                    })
                dismiss()
            }
        }

        binding.scrollPagerLeft.setOnClickListener {
            // Guards the lower bound so the pager never goes below page 0.
            if (binding.datePager.currentItem > 0) {
                binding.datePager.setCurrentItem(binding.datePager.currentItem - 1, true)
                refreshBanner()
            }
        }

        binding.scrollPagerRight.setOnClickListener {
            // Guards the last page and also refuses to move forward while the beyond-range banner
            // is shown.
            if (!showBeyondNotConfirmed && binding.datePager.currentItem < dateAdapter.pageCount() - 1) {
                binding.datePager.setCurrentItem(binding.datePager.currentItem + 1, true)
                refreshBanner()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePager() {
        // The start date is set before the adapter is attached, so selectedPosition already refers
        // to the right page when the pager jumps to it.
        dateAdapter = DateAdapter(context)
        dateAdapter.setStartDate(getInitialDate())
        binding.datePager.adapter = dateAdapter
        binding.datePager.setCurrentItem(dateAdapter.selectedPosition(), true)
        dateAdapter.refresh()
        // The adapter itself also listens to page changes, alongside the anonymous listener below.
        binding.datePager.addOnPageChangeListener(dateAdapter)
        binding.datePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Forwards every scroll frame to onPageSelected, so the banner and arrows update
                // during a drag, not only when it settles.
                onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logger.withTag("DateTimePickerFragment").log("onPageScrollStateChanged:")
            }

            override fun onPageSelected(position: Int) {
                refreshBanner()
                binding.scrollPagerLeft.isEnabled = position > 0
                binding.scrollPagerRight.isEnabled =
                    position < dateAdapter.pageCount() - 1 && !showBeyondNotConfirmed
            }
        })
        // With both flags on, selectedDate is overwritten with the maximum selectable date before
        // the calendar dialog opens. A date picked there flows back through updateSelectedDate.
        dateAdapter.setOnDateClickListener {
            if (unconfirmedTimetablesEnabled && remoteFlagEnabled) {
                selectedDate = getMaxSelectableDate()
            }
            DatePickerDialog2(
                { updateSelectedDate(it) },
                childFragmentManager,
                R.style.MaterialDatePicker,
                fareKey,
                selectedDate,
                minDate,
                maxDate
            ).show()
        }
    }

    /**
     * If both tabs are shown, a return journey selects depart-after, otherwise arrive-by. In
     * LEAVE_AT_ONLY the arrive-by tab is never added, so depart-after is always selected.
     */
    private fun setupTabs() {
        val tabs = binding.tabLayout
        if (headerMode == HeaderMode.NONE) {
            tabs.visibility = View.GONE
            return
        }
        val certainDepartureTab = tabs.newTab().setText(R.string.dialog_time_picker_depart_after)
        tabs.addTab(certainDepartureTab)
        val uncertainDepartureTab =
            tabs.newTab().setText(R.string.dialog_time_picker_arrive_by_lowercase)
        if (headerMode == HeaderMode.LEAVE_AT_ARRIVE_BY) tabs.addTab(uncertainDepartureTab)
        val targetTab = if (headerMode == HeaderMode.LEAVE_AT_ONLY || isReturn) {
            certainDepartureTab
        } else {
            uncertainDepartureTab
        }
        tabs.selectTab(targetTab)
    }

    /**
     * Seeds the picker and selectedCalendar with the hour and minute of getInitialDate. After
     * that, each change the listener receives is mirrored into selectedCalendar.
     */
    private fun setupTimePicker() {
        binding.timePicker.setIs24HourView(true)

        getInitialDate().get(Calendar.HOUR_OF_DAY).let {
            selectedCalendar.set(Calendar.HOUR_OF_DAY, it)
            binding.timePicker.setHourCompat(it)
        }

        getInitialDate().get(Calendar.MINUTE).let {
            selectedCalendar.set(Calendar.MINUTE, it)
            binding.timePicker.setMinuteCompat(it)
        }

        binding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            selectedCalendar.set(Calendar.MINUTE, minute)
        }
    }

    /**
     * A null calendar is ignored. If the adapter reports index -1 for the date, the adapter is
     * reassigned to the pager so its pages are rebuilt before jumping to the new position.
     */
    private fun updateSelectedDate(calendar: Calendar?) {
        calendar?.let { date ->
            dateAdapter.setSelectedDate(date)
            if (dateAdapter.indexOfSelectedDate() != -1) {
                binding.datePager.setCurrentItem(dateAdapter.selectedPosition(), true)
            } else {
                binding.datePager.adapter = dateAdapter
                binding.datePager.setCurrentItem(dateAdapter.selectedPosition(), true)
            }
            refreshBanner()
        }
    }

    /**
     * The container is hidden when there is no existing ticket date.
     */
    private fun bindExistingTicket() {
        binding.existingTicketDateTime.text = CalendarUtils2.format(existingTicketDate)
        binding.existingTicketContainer.visibility =
            if (existingTicketDate != null) View.VISIBLE else View.GONE
    }

    private fun injectDependencies() {
        // Fills the @Inject fields through a subcomponent. It must run before any of them is read,
        // so onCreateDialog calls it first.
        App.instance.appComponent.plus(DateTimePickerModule(this)).inject(this)
    }

    /**
     * Anchors the dialog to the bottom, 40 dp above the edge. For example, at density 2.75 the
     * offset is 110 px. It runs from onResume, once the dialog window exists.
     */
    private fun applyDialogPosition() {
        if (unconfirmedTimetablesEnabled && remoteFlagEnabled) {
            dialog?.window?.let { window ->
                val params = window.attributes
                params.y = (40 * resources.displayMetrics.density).toInt()
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system re-created has no listener to hand its date to, and the screen that
        // opened it shows a new one, so it closes.
        if (resultListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        injectDependencies()
        // The flags are read after injection and before setup, because setupDatePager and
        // refreshBanner branch on them.
        unconfirmedTimetablesEnabled = configManager.isUnconfirmedTimetablesEnabled()
        remoteFlagEnabled = remoteConfigProvider.isRemoteFlagOn()

        binding = FragmentDateTimePickerBinding.inflate(layoutInflater, null, false)
        bindExistingTicket()

        setupTabs()
        setupTimePicker()

        // The click handlers refer to dateAdapter only inside their lambdas, which run on clicks
        // after setupDatePager has initialised it.
        setupClickListeners()
        setupDatePager()

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        alertDialog = builder.setView(binding.root).create()

        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        applyDialogPosition()
        // Evaluates the banner each time the dialog resumes, after the window has been positioned.
        refreshBanner()
    }
}

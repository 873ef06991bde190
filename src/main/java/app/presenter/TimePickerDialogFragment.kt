/*
 * Shows a dialog for picking a journey date and time, with an optional arrive-by or leave-at
 * choice. Builder packs the options into an arguments Bundle, and onCreateDialog reads them back
 * and pushes them into the injected TimePickerView, which builds the Dialog. The
 * TimePickerCallback methods change the shared selectedCalendar and arriveBy fields, and onConfirm
 * hands both to the listener. The binding exists only between onCreateDialog and onDestroyView,
 * and the injected fields are usable only after injectDependencies has run.
 */
package app.presenter

import analytics.TimePickerAnalytics
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import app.ui.binding2.TimePickerDialogBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import app.config2.RemoteConfigProvider
import datepicker.DatePickerDialog2
import app.util2.DateUtils2
import di.TimePickerModule
import app.dialog.BrowserLauncher
import app.ticketing.InternalUrls
import app.timepicker.TimePickerView
import app.calendar.CalendarUtils2
import app.time.DateTimeResultListener
import java.util.Calendar

class TimePickerDialogFragment : AppCompatDialogFragment(), TimePickerCallback {

    /**
     * Keys for the arguments Bundle, written by Builder.show and read in onCreateDialog;
     * EXTRA_NONE, EXTRA_ARRIVE_BY and EXTRA_LEAVE_AT are header mode values rather than keys.
     */
    companion object {
        const val EXTRA_FILTER_TITLE = "CALENDAR_TITLE"
        const val EXTRA_FILTER_MIN = "CALENDAR_MIN_DATE"
        const val EXTRA_FILTER_MAX = "CALENDAR_MAX_DATE"
        const val EXTRA_FILTER_CALENDAR = "FILTER_CALENDAR"
        const val EXTRA_ORIGIN_NLC = "ORIGIN_NLC"
        const val EXTRA_DESTINATION_NLC = "DESTINATION_NLC"
        const val EXTRA_BANNER_TEXT = "INFO_TEXT"
        const val EXTRA_HEADER_TYPE = "HEADER_MODE"
        const val EXTRA_DEFAULT_ARRIVE_BY = "FILTER_FLAG"
        const val EXTRA_PLAN_SCREEN = "IS_PLAN_SCREEN"
        const val EXTRA_CALLED_FROM = "CalledFrom"
        const val EXTRA_NONE = "none"
        const val EXTRA_ARRIVE_BY = "leave_at_arrive_by"
        const val EXTRA_LEAVE_AT = "leave_at_only"
    }

    /**
     * This and the next three lateinit fields are set by injectDependencies; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var timePickerPresentation: TimePickerView

    lateinit var timePickerAnalytics: TimePickerAnalytics

    lateinit var urlOpener: BrowserLauncher

    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * Held only in this field and never in the arguments, so a recreated fragment has no listener
     * and onConfirm then does nothing.
     */
    private var listener: DateTimeResultListener? = null

    private var nowCalendar: Calendar? = null

    /**
     * Changed in place by setDate and setTime, and this same instance is passed to the listener.
     */
    private var selectedCalendar: Calendar? = null

    /**
     * Starts as true and stays that way unless the header mode is arrive-by or the user picks
     * leave-at.
     */
    private var arriveBy = true
    private var contextWrapper: ContextThemeWrapper? = null

    /**
     * Non-null only from inflation in onCreateDialog until onDestroyView; the binding getter
     * throws a NullPointerException outside that window.
     */
    private var _binding: TimePickerDialogBinding? = null

    private val binding: TimePickerDialogBinding
        get() = _binding!!

    /**
     * Builds a subcomponent from TimePickerModule(this) and fills the lateinit fields of this
     * fragment.
     */
    private fun injectDependencies() {
        App.getInstance().appComponent
            .plus(TimePickerModule(this))
            .inject(this)
    }

    @SuppressLint("RestrictedApi", "InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Must come first, because every later step uses the injected view, analytics or config
        // provider.
        injectDependencies()
        resetNowCalendar()
        // Starts at the current time; setInitialCalendar below only passes a calendar to the view,
        // and this field changes later through setDate and setTime.
        selectedCalendar = CalendarUtils2.now()
        contextWrapper = ContextThemeWrapper(activity, R.style.TimePickerAlertDialogInternal)
        _binding = TimePickerDialogBinding.inflate(LayoutInflater.from(context))
        timePickerPresentation.bindView(binding.root, contextWrapper)
        val args = arguments
        timePickerPresentation.setDatesLocked(args?.getBoolean(EXTRA_PLAN_SCREEN))
        setTitle(args?.getString(EXTRA_FILTER_TITLE))
        // The safe cast yields null when the key was never written, because Builder stores dates
        // only when they are non-null.
        setMinDate(args?.getSerializable(EXTRA_FILTER_MIN) as Calendar?)
        setMaxDate(args?.getSerializable(EXTRA_FILTER_MAX) as Calendar?)
        val filterCalendar = args?.getString(EXTRA_FILTER_CALENDAR)
        val originNlc = args?.getString(EXTRA_ORIGIN_NLC)
        val destinationNlc = args?.getString(EXTRA_DESTINATION_NLC)
        val bannerText = args?.getString(EXTRA_BANNER_TEXT)
        timePickerPresentation.setBannerText(bannerText)

        // The banner link confirms the current choice and opens the matching web page for the journey
        val messagingBanner = binding.messagingBanner
        messagingBanner.setLinkOnClickListener {
            timePickerPresentation.confirmSelection()
            // The link is built from both NLCs, which may be null if the Builder never set them,
            // plus selectedCalendar in compact ISO form; when buildUri returns null no browser
            // opens, but the dialog still closes.
            val url = with(InternalUrls) { remoteConfigProvider.buildUri(originNlc, destinationNlc, DateUtils2.formatDate(selectedCalendar?.time, DateUtils2.compactIsoDateTime)) }
            url?.let { BrowserLauncher().startBrowser(messagingBanner.context, it) }
            dismiss()
        }

        // The string was written by CalendarUtils2.format in Builder.show; without it the view
        // starts at selectedCalendar, which is the current time.
        filterCalendar?.let {
            setInitialCalendar(CalendarUtils2.parse(it))
        } ?: setInitialCalendar(selectedCalendar)
        // A missing key gives EXTRA_NONE, and any unknown value also falls to the else branch.
        val headerMode = args?.getString(EXTRA_HEADER_TYPE, EXTRA_NONE)
        when (headerMode) {
            EXTRA_ARRIVE_BY -> {
                timePickerPresentation.setLeaveAtMode(EXTRA_ARRIVE_BY)
                // args cannot be null here, because a null args makes headerMode null, which never
                // matches EXTRA_ARRIVE_BY.
                setArriveBy(args!!.getBoolean(EXTRA_DEFAULT_ARRIVE_BY))
            }
            EXTRA_LEAVE_AT -> {
                timePickerPresentation.setLeaveAtMode(EXTRA_LEAVE_AT)
            }
            else -> {
                timePickerPresentation.setLeaveAtMode(EXTRA_NONE)
            }
        }
        val calledFrom = args?.getString(EXTRA_CALLED_FROM)
        timePickerAnalytics.trackOpened(calledFrom)
        // The dialog is built by the view around the inflated root, and nowCalendar is passed in
        // as the reference time.
        return timePickerPresentation.showPickerDialog(binding.root, contextWrapper, nowCalendar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is terminated before the binding is cleared, so it can still reach its views
        // while it shuts down.
        timePickerPresentation.terminate()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The pending selection is checked first, then "now" is refreshed before the confirm state
        // is recomputed, so that state is judged against the current time.
        timePickerPresentation.checkUnconfirmed()
        resetNowCalendar()
        timePickerPresentation.refreshConfirmState()

    }

    fun setListener(listener: DateTimeResultListener?) {
        this.listener = listener
    }

    /**
     * With no listener, nothing happens at all, not even confirmSelection.
     */
    override fun onConfirm() {
        if (listener != null) {
            timePickerPresentation.confirmSelection()
            listener?.onDateChanged(selectedCalendar, arriveBy)
        }
    }

    override fun selectArriveBy() {
        this.arriveBy = true
    }

    override fun selectLeaveAt() {
        this.arriveBy = false
    }

    override fun showDatePicker(title: String?, targetDate: Calendar, minDate: Calendar?, maxDate: Calendar?) {
        // The chosen date only goes to the view through applySelectedDate; selectedCalendar
        // changes only if the view then calls setDate. If activity is null, a null fragment
        // manager is passed.
        DatePickerDialog2({ selectedDate: Calendar -> applySelectedDate(selectedDate) }, activity?.supportFragmentManager, R.style.MaterialDatePicker, title, targetDate, minDate, maxDate).show()
    }

    override fun resetToNow() {
        resetNowCalendar()
        // Shows the refreshed current time in both the time and the date parts of the view.
        timePickerPresentation.setTimeOfDay(nowCalendar)
        timePickerPresentation.setSelectedDate(nowCalendar)
    }

    override fun onSelectionUpdated() {
    }

    /**
     * month uses Calendar's zero-based convention, so 0 means January; when selectedCalendar is
     * null, each set is skipped.
     */
    override fun setDate(year: Int, month: Int, day: Int) {
        selectedCalendar?.set(Calendar.YEAR, year)
        selectedCalendar?.set(Calendar.MONTH, month)
        selectedCalendar?.set(Calendar.DAY_OF_MONTH, day)
    }

    /**
     * Seconds and milliseconds keep whatever values the calendar had when it was created in
     * onCreateDialog.
     */
    override fun setTime(hour: Int, minute: Int) {
        selectedCalendar?.set(Calendar.HOUR_OF_DAY, hour)
        selectedCalendar?.set(Calendar.MINUTE, minute)
    }

    private fun setMinDate(minDate: Calendar?) {
        timePickerPresentation.setEarliestDate(minDate)
    }

    private fun setMaxDate(maxDate: Calendar?) {
        timePickerPresentation.setLatestDate(maxDate)
    }

    private fun setTitle(title: String?) {
        timePickerPresentation.setTimeKind(title)
    }

    private fun setArriveBy(defaultArriveBy: Boolean) {
        timePickerPresentation.setArriveByMode(defaultArriveBy)
        this.arriveBy = defaultArriveBy
    }

    private fun setInitialCalendar(calendar: Calendar?) {
        // Refreshes nowCalendar too, so the view's reference time matches the moment the initial
        // value was applied.
        resetNowCalendar()
        timePickerPresentation.setTimeOfDay(calendar)
        timePickerPresentation.setSelectedDate(calendar)
    }

    private fun applySelectedDate(date: Calendar?) {
        timePickerPresentation.setSelectedDate(date)
    }

    private fun resetNowCalendar() {
        this.nowCalendar = CalendarUtils2.now()
    }

    // Anchors the dialog to the bottom of the screen, lifted by 80dp
    override fun adjustWindowPosition() {
        val dialog = dialog
        dialog?.window?.let { window ->
            val params = window.attributes
            // Converts 80dp to pixels; at a density of 2.0 the offset is 160 pixels up from the
            // bottom edge.
            params.y = (80 * resources.displayMetrics.density).toInt()
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    /**
     * Collects options and writes only the meaningful ones into the Bundle: a non-empty title,
     * non-empty NLCs and non-null dates.
     */
    class Builder(fm: FragmentManager) {
        private var title: String? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var filterCalendar: Calendar? = null
        private var listener: DateTimeResultListener? = null
        private var originNlc: String? = null
        private var destinationNlc: String? = null
        private var arriveBy: Boolean = false
        private var headerType: String = EXTRA_NONE
        private var planScreen = false
        /**
         * Sent to trackOpened unless setCalledFrom replaces it.
         */
        private var calledFrom = "bus_departure_board"
        private var bannerText: String? = null
        private val fragmentManager: FragmentManager = fm

        fun show(): Unit {
            val timePickerDialogFragment = TimePickerDialogFragment()
            val arguments = Bundle()

            if (!title.isNullOrEmpty()) {
                arguments.putString(EXTRA_FILTER_TITLE, title)
            }
            if (minDate != null) {
                arguments.putSerializable(EXTRA_FILTER_MIN, minDate)
            }
            if (maxDate != null) {
                arguments.putSerializable(EXTRA_FILTER_MAX, maxDate)
            }
            // Passed as a string and parsed back with CalendarUtils2.parse in onCreateDialog.
            filterCalendar?.let { arguments.putString(EXTRA_FILTER_CALENDAR, CalendarUtils2.format(it)) }
            if (!originNlc.isNullOrEmpty()) {
                arguments.putString(EXTRA_ORIGIN_NLC, originNlc)
            }
            if (!destinationNlc.isNullOrEmpty()) {
                arguments.putString(EXTRA_DESTINATION_NLC, destinationNlc)
            }
            // The arrive-by flag is stored only in arrive-by mode, and any other unknown header
            // type is stored as EXTRA_NONE.
            if (headerType == EXTRA_ARRIVE_BY) {
                arguments.putString(EXTRA_HEADER_TYPE, headerType)
                arguments.putBoolean(EXTRA_DEFAULT_ARRIVE_BY, arriveBy)
            } else if (headerType == EXTRA_LEAVE_AT) {
                arguments.putString(EXTRA_HEADER_TYPE, headerType)
            } else {
                arguments.putString(EXTRA_HEADER_TYPE, EXTRA_NONE)
            }
            arguments.putBoolean(EXTRA_PLAN_SCREEN, planScreen)
            arguments.putString(EXTRA_CALLED_FROM, calledFrom)
            // Stored even when null, in which case the view receives null for the banner text.
            arguments.putString(EXTRA_BANNER_TEXT, bannerText)
            timePickerDialogFragment.arguments = arguments
            timePickerDialogFragment.show(fragmentManager, "")
            // The listener is set on the instance after show() and is not placed in the Bundle.
            timePickerDialogFragment.setListener(listener)

        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setMinDate(minDate: Calendar?) = apply {
            this.minDate = minDate
        }

        fun setMaxDate(maxDate: Calendar?) = apply {
            this.maxDate = maxDate
        }

        @Suppress("unused")
        fun setFilterCalendar(filterCalendar: Calendar?) = apply {
            this.filterCalendar = filterCalendar
        }

        fun setCalledFrom(calledFrom: String) = apply {
            this.calledFrom = calledFrom
        }

        fun setOriginAndDestination(originLocation: FirstGroupLocation?, destinationLocation: FirstGroupLocation?) = apply {
            // Both locations are needed; if either one is null, the NLCs set earlier are kept.
            if (originLocation != null && destinationLocation != null) {
                this.originNlc = originLocation.nlc
                this.destinationNlc = destinationLocation.nlc
            }
        }

        fun setListener(listener: DateTimeResultListener?) = apply {
            this.listener = listener
        }

        /**
         * arriveBy is used only when headerMode is EXTRA_ARRIVE_BY; isPlanScreen is always stored
         * and passed to setDatesLocked.
         */
        fun setHeaderMode(headerMode: String, arriveBy: Boolean, isPlanScreen: Boolean = false) = apply {
            this.headerType = headerMode
            this.arriveBy = arriveBy
            this.planScreen = isPlanScreen
        }

        fun setBannerText(bannerText: String?): Builder = apply{
            this.bannerText = bannerText
        }
    }
}

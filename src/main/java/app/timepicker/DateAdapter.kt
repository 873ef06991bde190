/*
 * PagerAdapter that shows one date per page in a ViewPager and also listens to that pager's page
 * changes. initialize or setStartDate must run first, because they create the list, fill it
 * through resetToDate and populateData, and create the view recycler. The calendar field holds the
 * selected date; setSelectedDate updates it, and so does onPageSelected once selection is enabled.
 * Other code reads it with currentDate and finds its page with selectedPosition. Page views are
 * TextViews reused through ViewRecycler, and clicks on them are passed to onItemClickListener.
 */
package app.timepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.calendar.CalendarUtils2
import app.calendar.DatePickerItem
import com.firstgreatwestern.R
import com.selridex.app.App
import java.util.Calendar

class DateAdapter(private val context: Context?) : PagerAdapter(), ViewPager.OnPageChangeListener {
    var onItemClickListener: View.OnClickListener? = null

    lateinit var calendar: Calendar
    private lateinit var now: Calendar
    private lateinit var viewRecycler: ViewRecycler
    var todayIndex = 0
        private set
    private lateinit var data: MutableList<DatePickerItem>
    private var dateSelectionEnabled = false

    private fun isToday(calendar: Calendar): Boolean {
        return (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun initialize(calendar: Calendar) {
        data = ArrayList<DatePickerItem>()
        resetToDate(calendar)
        viewRecycler = ViewRecycler()
    }

    fun resetToDate(newCalendar: Calendar) {
        now = CalendarUtils2.getNowAtInterval()
        calendar = newCalendar
        populateData()
    }

    // Pages are built backwards from 280 days ahead; the list starts at today once it is reached.
    private fun populateData() {
        // The loop moves the caller's own Calendar object, so its time is saved here and restored
        // after the loop.
        val startDate = calendar!!.timeInMillis
        calendar!!.add(Calendar.DAY_OF_MONTH, VISIBLE_PAGES * 35)
        data.clear()
        todayIndex = -1
        // Position i holds the date start + (i − 280) days. Example: with start at today+5,
        // full-date pages are prepended for i = 560 down to 276, then i = 275 reaches today,
        // giving 286 pages with today at index 0 and start at index 5.
        for (i in VISIBLE_PAGES * 70 downTo 1) {
            // Today gets the short label and ends the list only when it is not after the start
            // date (i ≤ 280). A today later than start is listed as a plain date, and the loop
            // runs on to 560 pages.
            if (i < VISIBLE_PAGES * 35 + 1 && isToday(calendar!!)) {
                todayIndex = i
                data.add(
                    0, DatePickerItem(
                        App.instance.getString(R.string.time_picker_today),
                        CalendarUtils2.toCompactString(calendar!!)
                    )
                )
                break
            } else {
                data.add(
                    0, DatePickerItem(
                        CalendarUtils2.formatFullDate(calendar!!),
                        CalendarUtils2.toCompactString(calendar!!)
                    )
                )
                calendar!!.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
        calendar!!.setTimeInMillis(startDate)
        notifyDataSetChanged()
    }

    /**
     * This is the index of the start date. With today at index 0 it is 280 − todayIndex (5 in the
     * example above); without today the list begins 279 days before start, so start sits at 279.
     */
    val initialPosition: Int
        get() = if (todayIndex != -1) VISIBLE_PAGES * 35 - todayIndex else VISIBLE_PAGES * 35 - 1

    fun enableDateSelection() {
        dateSelectionEnabled = true
    }

    /** Builds the pages around the start date; from then on the page shown is the current date. */
    fun setStartDate(start: Calendar) {
        initialize(start)
        enableDateSelection()
    }

    fun currentDate(): Calendar = calendar

    fun pageCount(): Int = count

    fun refresh() = notifyDataSetChanged()

    fun setOnDateClickListener(listener: (View) -> Unit) {
        onItemClickListener = View.OnClickListener(listener)
    }

    /** A date outside the pages builds them again around it. */
    fun setSelectedDate(date: Calendar) {
        // The else branch only replaces the current date and leaves the pages as they are.
        if (data.none { it.tag == CalendarUtils2.toCompactString(date) }) resetToDate(date) else calendar = date
    }

    /** The page of the current date, or -1 when no page shows it. */
    fun indexOfSelectedDate(): Int = data.indexOfFirst { it.tag == CalendarUtils2.toCompactString(calendar) }

    /**
     * Falls back to the start date's page when the current date has no page.
     */
    fun selectedPosition(): Int = indexOfSelectedDate().takeIf { it != -1 } ?: initialPosition

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        if (dateSelectionEnabled) {
            // Until enableDateSelection is called, swiping leaves the current date at the start
            // date.
            calendar = CalendarUtils2.buildDateForTagString(data[position].tag)
        }
    }

    /**
     * The TextView itself is returned as the page key, which isViewFromObject matches by identity
     * and destroyItem casts back.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): TextView {
        val page = viewRecycler.obtainView()
        page.text = data[position].label
        page.tag = data[position].tag
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        viewRecycler.recycleView(`object` as TextView)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    inner class ViewRecycler {
        private val recycledViews: MutableList<TextView>

        fun obtainView(): TextView {
            val view: TextView
            if (recycledViews.size == 0) {
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.view_date_pager_item, null) as TextView
                // The listener is set once, at inflation, and reads onItemClickListener at click
                // time, so reused views still work and so does a listener set later.
                view.setOnClickListener { v -> dispatchClick(this@DateAdapter, v) }
            } else {
                view = recycledViews.get(0)
                recycledViews.remove(view)
            }
            return view
        }

        private fun dispatchClick(adapter: DateAdapter, view: View) {
            adapter.onItemClickListener?.onClick(view)
        }

        fun recycleView(view: TextView) {
            // Cleared so that a reused view shows nothing stale until instantiateItem fills it.
            view.tag = null
            view.text = null
            recycledViews.add(view)
        }

        init {
            recycledViews = ArrayList()
        }
    }

    companion object {
        const val VISIBLE_PAGES = 8
    }
}

/*
 * Supplies a ViewPager with one text page per day, running from a point before the selected date
 * up to the selected date plus 280 days. It starts at today when today falls on or before the
 * selected date, and otherwise covers 560 days. The same object listens to page changes, and once
 * selection is enabled it turns the stored value of the shown page back into the selected date.
 * Pages are TextViews taken from an inner pool and returned to it, so destroyed pages are reused
 * by later instantiateItem calls. setup must run before the adapter is attached, since it creates
 * the list and the pool.
 */
package app.timepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarUtils2;
import app.calendar.DatePickerItem;
import logging.Logger;

import com.firstgreatwestern.R;
import com.selridex.app.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Deprecated
public class DatePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private boolean selectionEnabled = false;
    private List<DatePickerItem> items;
    /**
     * Holds the loop counter value at which today was found, or -1 when the list has no today
     * entry. It is not a list index: when today is found it is always at index 0.
     */
    private int todayPosition;
    private Calendar today;
    /**
     * Holds the caller's Calendar until the first page selection replaces it with the one
     * parseValue returns. buildDates moves it in place and then restores it.
     */
    private Calendar selectedDate;
    private Context context;
    private ViewRecycler viewRecycler;

    public DatePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Compares only the year, the month and the day of the month, so two times on the same day
     * match.
     */
    private boolean isSameDay(Calendar other) {
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH);
    }

    private void buildDates() {
        DatePickerItem item;
        // The date is walked forward and back in place, so its time is saved here and put back
        // after the loop.
        long selectedTime = selectedDate.getTimeInMillis();

        //forward dates
        selectedDate.add(Calendar.DATE, 280);

        items.clear();
        // Reset before the walk, so a rebuild that never reaches today reports -1 and not an old
        // position.
        todayPosition = -1;

        //add dates going backwards from the forward date, stopping at today
        for (int i = 560; i > 0; i--) {

            // i counts down from 560 as the date steps back from selected+280, so i = 280 is the
            // selected date itself. i < 281 lets today match only on or before the selected date.
            // If the selected date is today, the match comes at i = 280 and gives 281 items. If
            // the selected date is before today, no day matches and all 560 days are added.
            if (i < 281 && isSameDay(selectedDate)) {
                todayPosition = i;
                item = new DatePickerItem(App.getInstance().getString(R.string.time_picker_today), CalendarUtils2.formatValue(selectedDate));
                // Inserting at the front keeps the list in order, earliest day first, while the
                // walk runs backwards. Breaking here makes today the first page.
                items.add(0, item);
                break;

            } else {
                item = new DatePickerItem(CalendarUtils2.formatLabel(selectedDate), CalendarUtils2.formatValue(selectedDate));
                items.add(0, item);
            }

            //previous date
            selectedDate.add(Calendar.DATE, -1);
        }

        //reset
        selectedDate.setTimeInMillis(selectedTime);

        notifyDataSetChanged();
    }

    public void setup(Calendar startTime) {
        // The list must exist before setSelectedDate is called, because buildDates clears it and
        // fills it.
        items = new ArrayList<>();

        setSelectedDate(startTime);
        viewRecycler = new DatePagerAdapter.ViewRecycler();
    }

    public void setSelectedDate(Calendar selectedDate) {
        // Today is read again on each call, so the today label follows the current day.
        today = CalendarUtils2.now();
        this.selectedDate = selectedDate;
        buildDates();
    }

    public void release() {
        items = null;
        context = null;
    }

    @Override
    public void onPageSelected(int position) {
        if (selectionEnabled) {
            selectedDate = CalendarUtils2.parseValue(items.get(position).getValue());
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The page object is the TextView itself, as returned by instantiateItem, so it can go
        // back into the pool.
        viewRecycler.recycleView((TextView) object);
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = viewRecycler.obtainView();

        view.setText(items.get(position).getLabel());
        view.setTag(items.get(position).getValue());

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.forTag("DatePagerAdapter").debug("onPageScrolled: ");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.forTag("DatePagerAdapter").debug("onPageScrollStateChanged: ");
    }

    public void enableSelection() {
        this.selectionEnabled = true;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public int getSelectedOffset() {
        // Gives the index of the selected date in the list built by buildDates. When today was
        // found the index is 280 - i: a selected date of today gives 0, and today + 10 matches at
        // i = 270 and gives 10. Otherwise it is 279, the place 280 steps before the last of the
        // 560 days.
        return todayPosition != -1 ? 280 - todayPosition : 279;
    }

    public int getTodayIndex() {
        return todayPosition;
    }

    @Deprecated
    class ViewRecycler {

        private List<TextView> views = new ArrayList<>();

        public TextView obtainView() {
            TextView view;

            if (views.size() == 0) {
                // Inflated with no parent, because instantiateItem adds the view to the container
                // itself.
                view = (TextView) ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_date_picker_item, null);

            } else {
                view = views.get(0);
                views.remove(view);
            }

            return view;
        }

        public void recycleView(TextView view) {
            view.setTag(null);
            view.setText(null);
            views.add(view);
        }
    }
}

/*
 * Drives the journey time picker dialog. It binds the header, time and date pager views, reports
 * each user choice to the TimePickerView (leave-at or arrive-by, time, date, Now, confirm or
 * cancel), and takes the selected date, time, limits and texts from that view. initView must run
 * before the methods that touch views, since it binds them and creates the DateAdapter that the
 * pager, tap handling and confirm checks read. When unconfirmed timetables are enabled and a date
 * range is set, each date change checks the selected date against timetable weeks, date messages
 * and unavailable dates, then shows a banner and disables confirm, or clears both. clearViews
 * detaches the pager and drops the adapter, context and view.
 */
package com.selridex.app.ui.timepicker.ui;

import timepicker.TimePickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import presentation.DateAdapter;
import presentation.DateChecks;
import presentation.TimePickerPresentation;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.designcomponents.text.MessagingBanner;

import tickets.TicketRowListener;

import java.util.Calendar;

import config.ConfigManager;

import journeytime.JourneyTimeUtils;

/**
 * Also receives time changes from the TimePicker and page selections from the date pager, once
 * initView has registered it for both.
 */
public class TimePickerPresentationImpl implements TimePickerPresentation,TimePicker.OnTimeChangedListener,
        ViewPager.OnPageChangeListener {

    //View injection
    @BindView(R.id.headerContainer)
    View mHeaderControlsContainer;
    @BindView(R.id.leaveAtContainer)
    View mLeaveAtContainer;
    @BindView(R.id.leaveAtLabel)
    TextView mLeaveAtLabel;
    @BindView(R.id.leaveAtSelector)
    View mLeaveAtSelector;
    @BindView(R.id.arriveByContainer)
    View mArriveByContainer;
    @BindView(R.id.arriveByLabel)
    TextView mArriveByLabel;
    @BindView(R.id.arriveBySelector)
    View mArriveBySelector;

    @BindView(R.id.timePicker)
    CustomTimePicker mTimePicker;
    @BindView(R.id.datePager)
    ViewPager mDatePager;
    @BindView(R.id.pagerLeftArrow)
    ImageView mPagerLeftArrow;
    @BindView(R.id.pagerRightArrow)
    ImageView mPagerRightArrow;
    @BindView(R.id.scrollPagerLeft)
    View mScrollLeftView;
    @BindView(R.id.scrollPagerRight)
    View mScrollRightView;
    @BindView(R.id.infoContainer)
    View mInfoContainer;
    @BindView(R.id.infoText)
    TextView mInfoText;
    @BindView(R.id.messagingBanner)
    MessagingBanner alertMessageBanner;

    private AlertDialog dialog;
    private DateAdapter mDateAdapter;
    /**
     * Starts false, so the setLeaveAtMode(true) call in initView passes the unchanged check and
     * paints the header.
     */
    private boolean isLeaveAtSelected;
    private TimePickerView view;
    private GestureDetectorCompat gestureDetector;
    /**
     * Passed unchanged to the view on each confirmed single tap of the date pager.
     */
    private String filterText;
    /**
     * Set by setLatestDateTime, and replaced on a tap with now plus the timetable weeks plus one
     * day when the unconfirmed checks are on.
     */
    private Calendar latestDateTime;
    private Calendar earliestDateTime;
    private Context context;
    /**
     * Mirror the arrow visibility so page changes and scroll clicks can test it without querying
     * the views.
     */
    private boolean leftArrowVisible;
    private boolean rightArrowVisible = Boolean.TRUE;
    /**
     * When true, both the confirm-button checks and the tap-time limit replacement are skipped.
     */
    private boolean selectionLocked = Boolean.FALSE;
    private final ConfigManager featureFlags;
    private final TicketRowListener settings;
    private final PreferencesManager preferences;
    /**
     * Both flags are read only in initView, so later changes to the config or the listener are not
     * seen until initView runs again.
     */
    private boolean unconfirmedEnabled = Boolean.FALSE;
    private boolean hasDateRange = Boolean.FALSE;

    public TimePickerPresentationImpl(TimePickerView view, Context context, ConfigManager configManager,
                                      TicketRowListener ticketRowListener, PreferencesManager preferencesManager) {
        this.view = view;
        this.context = context;
        this.featureFlags = configManager;
        this.settings = ticketRowListener;
        this.preferences = preferencesManager;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View rootView, ContextThemeWrapper themedContext) {
        unconfirmedEnabled = featureFlags.isUnconfirmedTimetablesEnabled();
        hasDateRange = settings.hasDateRange();
        // Fills the @BindView fields, and every view access after this depends on it, so it must
        // come before setLeaveAtMode.
        ButterKnife.bind(this, rootView);
        //Initialise header state
        setLeaveAtMode(true);
        //Notify the view of the initial leave at selection
        view.onLeaveAtSelected();
        mLeaveAtContainer.setOnClickListener(this::onLeaveAtClicked);
        mArriveByContainer.setOnClickListener(this::onArriveByClicked);
        mTimePicker.setIs24HourView(Boolean.TRUE);
        mTimePicker.setOnTimeChangedListener(this);

        //Initialise the date adapter for the ViewPager
        mDateAdapter = new DateAdapter(themedContext);
        mDateAdapter.setDates(JourneyTimeUtils.getPickerDates());

        //Assign the new date adapter the date pager and register it
        //as a date page change listener
        mDatePager.setAdapter(mDateAdapter);
        // This runs before either page change listener is added, so the initial jump reaches
        // neither the adapter nor this class, and refresh is called directly instead.
        mDatePager.setCurrentItem(mDateAdapter.getSelectedPosition(), Boolean.FALSE);
        mDateAdapter.refresh();
        mDatePager.addOnPageChangeListener(mDateAdapter);

        //Set up the gesture detector to watch for single taps on the date pager
        gestureDetector = new GestureDetectorCompat(context, new TapListener());
        mDatePager.setOnTouchListener(this::onDatePagerTouch);

        //Set up listeners for scroll arrow clicks to slide the date pager
        mScrollLeftView.setOnClickListener(this::onLeftScrollClicked);
        mScrollRightView.setOnClickListener(this::onRightScrollClicked);

        //Register this as a listener for date page change events
        mDatePager.addOnPageChangeListener(this);

        //Hide the left scroll arrow at view creation when on the first page.
        if (mDatePager.getCurrentItem() == 0) {
            // The field already starts false, but this call also hides the arrow view itself.
            setLeftArrowVisible(Boolean.FALSE);
        }
    }

    @Override
    public void clearViews() {
        // Both page change listeners are removed before the adapter is released and detached.
        // Afterwards setSelectedDate does nothing because mDateAdapter is null.
        mDatePager.removeOnPageChangeListener(this);
        mDatePager.removeOnPageChangeListener(mDateAdapter);
        mDateAdapter.release();
        mDatePager.setAdapter(null);
        mDateAdapter = null;
        context = null;
        view = null;
        gestureDetector = null;
    }

    /**
     * The View parameter shadows the field, so this.view is needed to reach the TimePickerView.
     */
    private void onLeaveAtClicked(View view) {
        setLeaveAtMode(true);
        this.view.onLeaveAtSelected();
    }

    private void onArriveByClicked(View view) {
        setLeaveAtMode(false);
        this.view.onArriveBySelected();
    }

    @Override
    public void setLeaveAtMode(boolean leaveAt) {
        // Returns early when the mode is unchanged, so repeated clicks do no work. Because the
        // flag starts false, a first call with false leaves the header as laid out.
        if (leaveAt == isLeaveAtSelected) {
            return;
        }
        isLeaveAtSelected = leaveAt;

        int colorSelected = ContextCompat.getColor(context, R.color.colorPrimary);
        int colorUnselected = ContextCompat.getColor(context, R.color.secondary_grey);

        // Exactly one selector bar is shown and one label is given the selected colour. For
        // example, leaveAt false hides the leave-at bar, shows the arrive-by bar and greys the
        // leave-at label.
        mLeaveAtSelector.setVisibility(leaveAt ? View.VISIBLE : View.GONE);
        mLeaveAtLabel.setTextColor(leaveAt ? colorSelected : colorUnselected);

        mArriveBySelector.setVisibility(leaveAt ? View.GONE : View.VISIBLE);
        mArriveByLabel.setTextColor(leaveAt ? colorUnselected : colorSelected);
    }

    @Override
    public void setHeaderMode(String mode) {
        // Any mode other than the two strings hides the whole header, and a null mode throws
        // NullPointerException from the string switch.
        switch (mode) {
            case "leave_at_arrive_by":
                mHeaderControlsContainer.setVisibility(View.VISIBLE);
                mArriveByContainer.setVisibility(View.VISIBLE);
                mLeaveAtContainer.setVisibility(View.VISIBLE);
                mLeaveAtContainer.setClickable(true);
                mLeaveAtContainer.setFocusable(true);
                break;
            case "leave_at_only":
                mHeaderControlsContainer.setVisibility(View.VISIBLE);
                mArriveByContainer.setVisibility(View.GONE);
                // Leave-at stays on screen but cannot be clicked or focused while arrive-by is
                // hidden.
                mLeaveAtContainer.setClickable(false);
                mLeaveAtContainer.setFocusable(false);
                break;
            default:
                mHeaderControlsContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setSelectedDate(Calendar date) {
        // Ignored when date is null, or after clearViews has dropped the adapter.
        if (date != null) {
            if (mDateAdapter != null) {
                mDateAdapter.setSelectedDate(date);
                // When the adapter reports position -1, it is attached to the pager again, which
                // makes the pager rebuild its pages before the selected position is applied.
                if (mDateAdapter.getDatePosition() == -1) {
                    mDatePager.setAdapter(mDateAdapter);
                }
                mDatePager.setCurrentItem(mDateAdapter.getSelectedPosition(), false);
            }
        }
    }

    @Override
    public void setTime(Calendar time) {
        // HOUR_OF_DAY runs from 0 to 23, matching the 24-hour picker, so 6:05 pm sets hour 18 and
        // minute 5.
        mTimePicker.setHourCompat(time.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinuteCompat(time.get(Calendar.MINUTE));
    }

    @Override
    public void setLatestDateTime(Calendar dateTime) {
        latestDateTime = dateTime;
    }

    @Override
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public void setSelectionLocked(Boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    @Override
    public void setEarliestDateTime(Calendar dateTime) {
        earliestDateTime = dateTime;
    }

    @Override
    public void setInfoText(String infoText) {
        // Null hides the container, while any non-null text, even an empty one, shows it.
        if (infoText == null) {
            mInfoContainer.setVisibility(View.GONE);
        } else {
            mInfoContainer.setVisibility(View.VISIBLE);
            mInfoText.setText(infoText);
        }
    }

    @Override
    public AlertDialog showTimePickerDialog(View rootView, ContextThemeWrapper themedContext, Calendar selectedDate) {
        // The Now button gets a null listener here because a builder listener would dismiss the
        // dialog when clicked.
        dialog = new AlertDialog.Builder(themedContext, R.style.AlertDialogTheme
        ).setPositiveButton(context.getString(R.string.dialog_time_picker_positive_button), this::onPositiveClicked
        ).setNegativeButton(context.getString(R.string.dialog_time_picker_negative_button), this::onNegativeClicked
        ).setNeutralButton(context.getString(R.string.dialog_time_picker_now), null
        ).setView(rootView
        ).create();
        dialog.show();
        // Set the Now button's listener on the button itself once the dialog is shown
        Button nowButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // getButton returns the button only after show. A listener set on the button itself keeps
        // the dialog open when Now is pressed.
        nowButton.setOnClickListener(this::onNowClicked);
        return dialog;
    }

    @Override
    public void onPageSelected(int position) {
        // The left arrow is hidden on reaching page 0 and shown again on leaving it.
        if (position == 0 && leftArrowVisible) {
            setLeftArrowVisible(Boolean.FALSE);
        } else if (!leftArrowVisible) {
            setLeftArrowVisible(Boolean.TRUE);
        }
        // The confirm checks touch the dialog's buttons, so here they run only once
        // showTimePickerDialog has created it.
        if (dialog != null) {
            updateConfirmButton();
        }
    }

    @Override
    public void updateConfirmButton() {

        // If either flag is off or the selection is locked, nothing changes, and the banner and
        // confirm button keep their current state.
        if (unconfirmedEnabled && hasDateRange && !selectionLocked) {
            boolean noTimetableRunFurtherDate = DateChecks.isBeyondTimetableWeeks(settings.getTimetableWeeks(), mDateAdapter.getSelectedDate());
            boolean noTimetableRun = DateChecks.isUnavailableDate(preferences.getUnavailableDatesData(), mDateAdapter.getSelectedDate());
            String messageStatus = DateChecks.getDateMessage(settings.getDateMessages(), mDateAdapter.getSelectedDate());
            // The order of these checks sets the priority: beyond the timetable weeks beats a date
            // message, which beats an unavailable date. For example, a date that is both beyond
            // the weeks and unavailable gets the beyond banner.
            if (noTimetableRunFurtherDate) {
                showUnconfirmedBeyondMessage();
            } else if (messageStatus != null) {
                showDateMessage(messageStatus);
            } else if (noTimetableRun) {
                showUnconfirmedDateMessage();
            } else {
                // No check matched, so the banner and its link are cleared and confirm is
                // recoloured and enabled. The right arrow is also shown again, in case a beyond
                // case hid it.
                alertMessageBanner.setLinkText(null);
                alertMessageBanner.setVisibility(View.GONE);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(context, R.color.colorTertiary));
                setRightArrowVisible(true);
                (dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Boolean.TRUE);
            }
        }
    }

    private void showUnconfirmedBeyondMessage() {
        alertMessageBanner.setMessageText(context.getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed));
        alertMessageBanner.setLinkText(context.getString(R.string.time_picker_messaging_banner_link_text));
        alertMessageBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        (dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Boolean.FALSE);
        // Only this case hides the right arrow, and onRightScrollClicked ignores clicks while it
        // is hidden, so the arrow cannot step further past the timetable weeks.
        setRightArrowVisible(false);
    }

    private void showUnconfirmedDateMessage() {
        alertMessageBanner.setMessageText(context.getString(R.string.time_picker_timetables_for_date_not_confirmed));
        alertMessageBanner.setLinkText(context.getString(R.string.time_picker_messaging_banner_link_text));
        alertMessageBanner.setVisibility(View.VISIBLE);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context, R.color.buttons_disabled));
        (dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Boolean.FALSE);
        // Unlike the beyond case, the right arrow stays visible so later dates can still be
        // reached.
        setRightArrowVisible(true);
    }

    private void showDateMessage(String message) {
        alertMessageBanner.setMessageText(message);
        // A date message carries no link text, unlike the two unconfirmed banners.
        alertMessageBanner.setLinkText(null);
        alertMessageBanner.setVisibility(View.VISIBLE);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        (dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(Boolean.FALSE);
        setRightArrowVisible(true);
    }

    // dialog listeners
    private void onPositiveClicked(DialogInterface dialog, int which) {
        // The button callbacks only forward to the view, and AlertDialog handles dismissal for
        // these buttons itself.
        view.onPositiveSelected();
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        view.onNegativeSelected();
    }

    private void onNowClicked(View view) {
        this.view.onNowSelected();
        // After the view handles Now, the confirm checks run again for the current date.
        updateConfirmButton();
    }

    private void onLeftScrollClicked(View view) {
        // Moves one page left with animation, and does nothing on page 0.
        if (mDatePager.getCurrentItem() > 0) {
            mDatePager.setCurrentItem(mDatePager.getCurrentItem() - 1, true);
            updateConfirmButton();
        }
    }

    private void onRightScrollClicked(View view) {
        // A hidden right arrow blocks stepping right. Otherwise the last page, at index getCount()
        // - 1, is the limit.
        if (!rightArrowVisible) {
            return;
        }
        if (mDatePager.getCurrentItem() < mDateAdapter.getCount() - 1) {
            mDatePager.setCurrentItem(mDatePager.getCurrentItem() + 1, true);
            updateConfirmButton();
        }
    }

    private void setLeftArrowVisible(boolean visible) {
        leftArrowVisible = visible;
        mPagerLeftArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setRightArrowVisible(boolean visible) {
        rightArrowVisible = visible;
        mPagerRightArrow.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    private boolean onDatePagerTouch(View view, MotionEvent event) {
        // The detector only watches for single taps. Returning false lets the pager still handle
        // swipes.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void submitSelectedDate() {
        Calendar date = mDateAdapter.getSelectedDate();
        // Calendar.MONTH is zero-based and passed as is, so 3 March gives the year, 2 and 3. DATE
        // is the day of the month.
        view.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Called on each hour or minute change. The parameter shadows the field, so this.view is
        // needed.
        this.view.onTimeSelected(hourOfDay, minute);
    }

    @Override
    public void notifyTimetablesReady() {
        // Forwarded only when both the date range and the unconfirmed-timetables flag are on.
        if (hasDateRange && unconfirmedEnabled) {
            view.notifyTimetablesReady();
        }
    }

    /**
     * Reports each confirmed single tap on the date pager to the view, with the filter text, the
     * selected date and both time limits.
     */
    class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With the checks on, the latest limit is recomputed from the current time on every
            // tap, replacing any value given to setLatestDateTime.
            if (unconfirmedEnabled && hasDateRange && !selectionLocked) {
                latestDateTime = getLatestAllowedDate();
            }
            view.onTimeTapped(filterText, mDateAdapter.getSelectedDate(), earliestDateTime, latestDateTime);
            return super.onSingleTapConfirmed(e);

        }
    }

    /**
     * Scroll progress is not used; only onPageSelected acts on page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private Calendar getLatestAllowedDate() {
        Calendar calendar = Calendar.getInstance();
        // For example, with 4 timetable weeks and the current time at noon on a Monday, the result
        // is noon on the Tuesday four weeks later, keeping the current time of day.
        calendar.add(Calendar.WEEK_OF_YEAR, settings.getTimetableWeeks());
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar;
    }
}

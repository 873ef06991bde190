/*
 * Drives the date-and-time picker dialog. bindView wires the layout, a DatePagerAdapter of days,
 * the 24-hour time picker and the mode toggles. showPickerDialog builds the AlertDialog, whose
 * positive button refreshConfirmState later enables or disables. User actions go to a
 * TimePickerCallback, while the selected day lives in the adapter and is read back from it. When
 * the timetable and unconfirmed-timetable flags are on and dates are not locked, each page change
 * runs the DateRules checks and may show a banner that blocks confirming. bindView must come
 * before the other view calls, and terminate clears references, so it comes last.
 */
package app.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarUtils2;
import app.config2.RemoteConfigProvider;
import app.config4.FeatureFlags;
import logging.Logger;
import app.presenter.TimePickerCallback;
import app.ui.binding2.TimePickerDialogBinding;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.PreferencesManager;

import java.util.Calendar;

public class TimePickerPresenter implements TimePickerView, TimePicker.OnTimeChangedListener, ViewPager.OnPageChangeListener {

    private boolean previousVisible;
    private GestureDetectorCompat gestureDetector;
    private TimePickerCallback listener;
    private boolean arriveBy;
    private Context context;
    private AlertDialog dialog;
    /**
     * False only while the unconfirmed-dates banner is shown. In that state the right arrow is
     * hidden and onNextClick does nothing.
     */
    private boolean confirmEnabled = true;
    private TimePickerDialogBinding binding;
    private String timeKind;
    private Calendar earliestDate;
    private Calendar latestDate;
    private DatePagerAdapter dateAdapter;
    private boolean datesLocked = false;

    private boolean unconfirmedEnabled = false;
    private final FeatureFlags featureFlags;
    private boolean timetablesAvailable = false;

    private final RemoteConfigProvider settings;
    private final PreferencesManager preferences;

    public TimePickerPresenter(TimePickerCallback listener,
                               Context context,
                               FeatureFlags featureFlags,
                               RemoteConfigProvider settings,
                               PreferencesManager preferences) {
        this.listener = listener;
        this.context = context;
        this.featureFlags = featureFlags;
        this.settings = settings;
        this.preferences = preferences;
    }


    /**
     * Gives now plus the configured weeks ahead plus one day. With 12 weeks ahead that is 85 days
     * from now.
     */
    private Calendar computeLatestDate() {
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.WEEK_OF_YEAR, settings.getWeeksAhead());
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        return calendar;
    }

    private void showErrorBanner(String message) {
        binding.messagingBanner.setMessageText(message);
        binding.messagingBanner.setLinkText(null);
        binding.messagingBanner.setVisibility(View.VISIBLE);

        // The user can still pick a date/time they want, in this case
        // but not continue to the timetable screen
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Unlike showUnconfirmedDatesBanner, this leaves the right arrow usable, so the user can
        // still page forward.
        setConfirmEnabled(true);
    }

    private void showUnconfirmedDatesBanner() {
        binding.messagingBanner.setMessageText(
                context.getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed));
        binding.messagingBanner.setLinkText(
                context.getString(R.string.time_picker_messaging_banner_link_text));

        binding.messagingBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Hides the right arrow and blocks onNextClick, so the user cannot page further forward
        // from this date.
        setConfirmEnabled(false);
    }

    private void showUnconfirmedDateBanner() {
        binding.messagingBanner.setMessageText(
            context.getString(R.string.time_picker_timetables_for_date_not_confirmed));
        binding.messagingBanner.setLinkText(
                context.getString(R.string.time_picker_messaging_banner_link_text));

        binding.messagingBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        setConfirmEnabled(true);
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        this.listener.onConfirm();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        this.listener.onCancel();
    }

    private void onNowClick(View view) {
        this.listener.onNowSelected();
        // The callback may move the date, so the banners and buttons are checked again.
        refreshConfirmState();
    }

    private void onArriveByClick(View v) {
        setArriveByMode(true);
        this.listener.onArriveBySelected();
    }

    private void onLeaveAtClick(View v) {
        setArriveByMode(false);
        this.listener.onLeaveAtSelected();
    }

    private boolean onPagerTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the pager's own swiping, while the detector only
        // watches for a confirmed single tap.
        this.gestureDetector.onTouchEvent(event);

        return false;
    }

    private void onPreviousClick(View v) {
        //scroll left
        if (binding.datePager.getCurrentItem() > 0) {
            binding.datePager.setCurrentItem(binding.datePager.getCurrentItem() - 1, true);
            refreshConfirmState();
        }
    }

    private void onNextClick(View v) {
        if (!confirmEnabled) {
            return;
        }

        //scroll right
        if (binding.datePager.getCurrentItem() < (dateAdapter.getCount() - 1)) {
            binding.datePager.setCurrentItem(binding.datePager.getCurrentItem() + 1, true);
            refreshConfirmState();
        }
    }

    private void setPreviousVisible(boolean visible) {
        previousVisible = visible;
        binding.pagerLeftArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmEnabled = enabled;
        binding.pagerRightArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageSelected(int position) {
        // Moving to page 0 while the left arrow shows hides it. Any selection while the arrow is
        // hidden shows it again.
        if (position == 0 && previousVisible) {
            setPreviousVisible(false);

        } else if (!previousVisible) {
            setPreviousVisible(true);
        }

        // refreshConfirmState changes the dialog's buttons, so it is skipped until
        // showPickerDialog has created the dialog.
        if (dialog != null) {
            refreshConfirmState();
        }
    }

    @Override
    public void setEarliestDate(Calendar earliestDate) {
        this.earliestDate = earliestDate;
    }

    @Override
    public void setTimeKind(String timeKind) {
        this.timeKind = timeKind;
    }

    @Override
    public void setArriveByMode(boolean arriveByMode) {

        // The field starts false, so the true that bindView passes always applies the styling.
        if (arriveByMode == this.arriveBy) {
            return;
        }

        this.arriveBy = arriveByMode;

        // In arrive-by mode the leave-at selector shows and its label takes the primary colour,
        // while arrive-by is greyed and its selector is gone. False reverses both.
        int primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int disabledColor = ContextCompat.getColor(context, R.color.secondary_grey);

        //hide/show selectors
        binding.leaveAtSelector.setVisibility(arriveByMode ? View.VISIBLE : View.GONE);
        binding.leaveAtLabel.setTextColor(arriveByMode ? primaryColor : disabledColor);

        binding.arriveBySelector.setVisibility(arriveByMode ? View.GONE : View.VISIBLE);
        binding.arriveByLabel.setTextColor(arriveByMode ? disabledColor : primaryColor);
    }

    @Override
    public void setLeaveAtMode(String mode) {
        // A null mode throws, as switching on a String does. Any unknown value hides the whole
        // header.
        switch(mode) {
            case "leave_at_arrive_by":
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.arriveByContainer.setVisibility(View.VISIBLE);
                binding.leaveAtContainer.setVisibility(View.VISIBLE);
                binding.leaveAtContainer.setClickable(true);
                binding.leaveAtContainer.setFocusable(true);
                break;
            case "leave_at_only":
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.arriveByContainer.setVisibility(View.GONE);
                binding.leaveAtContainer.setClickable(false);
                binding.leaveAtContainer.setFocusable(false);
                break;
            default:
                binding.headerContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setDatesLocked(Boolean locked) {
        // Unboxed, so locked must not be null. True skips the banner checks and the latest-date
        // override.
        this.datesLocked = locked;
    }

    @Override
    public AlertDialog showPickerDialog(View view, ContextThemeWrapper context, Calendar time) {
        // Use the Builder class for convenient dialog construction
        dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setPositiveButton(this.context.getString(R.string.dialog_time_picker_positive_button), this::onPositiveClick)
                .setNegativeButton(this.context.getString(R.string.dialog_time_picker_negative_button), this::onNegativeClick)
                .setNeutralButton(this.context.getString(R.string.dialog_time_picker_now), null)
                .setView(view)
                .create();

        dialog.show();

        // Set on the shown button instead of through the builder, so tapping Now runs onNowClick
        // without closing the dialog. getButton needs the dialog to be shown first.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(this::onNowClick);

        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(View view, ContextThemeWrapper context) {

        // Both flags are read once per bindView and gate every banner check after that.
        this.unconfirmedEnabled = this.featureFlags.isUnconfirmedTimetablesEnabled();
        this.timetablesAvailable = this.settings.isTimetablesAvailable();

        //bind
        binding = TimePickerDialogBinding.bind(view);

        setArriveByMode(true);
        //set default
        this.listener.onArriveBySelected();

        //setup listeners
        this.binding.leaveAtContainer.setOnClickListener(this::onArriveByClick);
        // Together with the line above, a tap on either container switches to the other mode: the
        // leave-at container sets arrive-by, and the arrive-by container sets leave-at.
        this.binding.arriveByContainer.setOnClickListener(this::onLeaveAtClick);

        this.binding.timePicker.setIs24HourView(Boolean.TRUE);
        this.binding.timePicker.setOnTimeChangedListener(this);

        dateAdapter = new DatePagerAdapter(context);
        dateAdapter.setup(CalendarUtils2.now());
        binding.datePager.setAdapter(dateAdapter);
        // Jumps to today's page before selection is enabled and before the adapter listens, so
        // this positioning does not overwrite the selected date.
        binding.datePager.setCurrentItem(dateAdapter.getSelectedOffset(), false);
        dateAdapter.enableSelection();
        // Added before this presenter, so on a page change the adapter updates its date before
        // onPageSelected here reads it.
        binding.datePager.addOnPageChangeListener(dateAdapter);

        gestureDetector = new GestureDetectorCompat(this.context, new SingleTapListener());

        binding.datePager.setOnTouchListener(this::onPagerTouch);

        //setup arrows
        binding.scrollPagerLeft.setOnClickListener(this::onPreviousClick);
        binding.scrollPagerRight.setOnClickListener(this::onNextClick);
        binding.datePager.addOnPageChangeListener(this);

        // Starting on today gives offset 0, so the left arrow starts hidden.
        if (binding.datePager.getCurrentItem() == 0) {
            setPreviousVisible(false);
        }
    }

    @Override
    public void confirmSelection() {
        Calendar date = dateAdapter.getSelectedDate();
        // Calendar.MONTH is zero-based, so January is passed as 0.
        this.listener.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    }

    @Override
    public void setLatestDate(Calendar latestDate) {
        this.latestDate = latestDate;
    }

    @Override
    public void setBannerText(String bannerText) {
        if (bannerText == null) {
            binding.infoContainer.setVisibility(View.GONE);

        } else {
            binding.infoContainer.setVisibility(View.VISIBLE);
            binding.infoText.setText(bannerText);
        }
    }

    @Override
    public void refreshConfirmState() {
        if (this.timetablesAvailable && this.unconfirmedEnabled && !datesLocked) {
            
            // The checks run in order of priority: first a weeks-ahead day check with weeks times
            // 7 (12 weeks gives 84), then a fixed-date message from the remote settings, then the
            // stored unavailable dates. Only the first match shows a banner.
            boolean unconfirmed = DateRules.isDayOfWeek(settings.getWeeksAhead() * 7, dateAdapter.getSelectedDate());
            boolean unavailable = DateRules.isUnavailableDate(preferences.getUnavailableDatesData(), dateAdapter.getSelectedDate());
            String errorMessage = DateRules.findFixedDateMessage(settings.unconfirmedDates(), this.dateAdapter.getSelectedDate());
            
            if (unconfirmed) {
                this.showUnconfirmedDatesBanner();
            } else if (errorMessage != null) {
                this.showErrorBanner(errorMessage);
            } else if (unavailable) {
                this.showUnconfirmedDateBanner();
            } else {
                // we want to disable the selected link when the selected date is in the range
                binding.messagingBanner.setLinkText(null);
                // let the user carry on
                binding.messagingBanner.setVisibility(View.GONE);
                // No rule matched, so the banner is hidden and both the right arrow and the
                // positive button are enabled again.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorTertiary));
                setConfirmEnabled(true);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            }
        }
    }

    @Override
    public void setSelectedDate(Calendar calendar) {
        // Ignored before bindView has created the adapter and after terminate.
        if (calendar != null && this.dateAdapter != null) {
            dateAdapter.setSelectedDate(calendar);
            // -1 means the rebuilt list has no today entry and holds 560 days. The adapter is set
            // again to reset the scroll before jumping to the selected offset.
            if (dateAdapter.getTodayIndex() == -1) {
                //adapter has changed scroll needs to be reset
                binding.datePager.setAdapter(dateAdapter);
            }
            binding.datePager.setCurrentItem(dateAdapter.getSelectedOffset(), false);
        }
    }

    @Override
    public void setTimeOfDay(Calendar calendar) {
        binding.timePicker.setHourCompat(calendar.get(Calendar.HOUR_OF_DAY));
        binding.timePicker.setMinuteCompat(calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.forTag("TimePickerPresentationImpl").debug("onPageScrolled: ");
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        this.listener.onTimeSelected(hourOfDay, minute);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.forTag("TimePickerPresentationImpl").debug("onPageScrollStateChanged: ");
    }

    @Override
    public void terminate() {
        // Unhooks both listeners before releasing the adapter, then drops the references. No other
        // method should be called after this.
        binding.datePager.removeOnPageChangeListener(this);
        binding.datePager.removeOnPageChangeListener(dateAdapter);
        dateAdapter.release();
        binding.datePager.setAdapter(null);
        dateAdapter = null;
        context = null;
        listener = null;
        gestureDetector = null;
    }

    @Override
    public void checkUnconfirmed() {
        // Unlike refreshConfirmState, this check ignores datesLocked.
        if (this.timetablesAvailable && this.unconfirmedEnabled) {
            this.listener.onCheckUnconfirmed();
        }
    }

    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //hardcoding latest date in the picker
            if (unconfirmedEnabled && timetablesAvailable && !datesLocked) {
                // Replaces any bound given through setLatestDate with one computed from the
                // weeks-ahead setting.
                latestDate = computeLatestDate();
            }
            // Reports the adapter's current date with the earliest and latest bounds.
            listener.onSingleTap(timeKind, dateAdapter.getSelectedDate(), earliestDate, latestDate);
            return super.onSingleTapConfirmed(e);
        }
    }


}

/*
 * Shares the screen logic for real-time information views: it finds the toolbar, title,
 * leaving-time row and favourite star in the given view and wires them up. User actions go to a
 * Refreshable presenter, and the presenter drives the screen through the FavouriteStopView
 * methods. The activity, presenter and favourite listener must all be assigned before
 * onViewCreated, because that method and the later calls use them directly. The views it looks up
 * must exist in the inflated layout under the ids it uses.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;

import app.favourite.FavouriteStopView;
import app.util.CalendarUtils;
import app.time.DateTimeResultListener;
import app.favourites.Refreshable;
import app.presenter.TimePickerDialogFragment;

import java.util.Calendar;

/**
 * Base class for real time information views.
 */
public abstract class RealTimeInformationBase implements FavouriteStopView {
    /**
     * Must be set before onViewCreated, which installs the toolbar as this activity's action bar.
     */
    protected AppCompatActivity activity;

    protected View leavingOptionContainer;

    TextView leavingOptionText;

    FavouriteView favouriteIndicator;

    Toolbar toolbar;

    TextView realTimeTitle;


    /**
     * showTimePicker casts this to DateTimeResultListener, so the presenter must implement that
     * interface as well as Refreshable.
     */
    protected Refreshable presenter;

    /**
     * Set from outside through FavouriteViewClickListenerInjector and handed to the star in
     * onViewCreated.
     */
    FavouriteView.FavouriteClickListener favouriteClickListener;

    public void reload() {
        presenter.refresh();
    }


    /**
     * Tapping the leaving-time row asks the presenter to refresh; it does not open a picker.
     */
    private void onLeavingOptionClicked(View v) {
        reload();
    }

    @Override
    public void setFavourited(boolean favourited) {
        favouriteIndicator.setFavouriteIndicatorEnabled(favourited);
    }

    @Override
    public void showDatePicker(Calendar calendar, boolean leavingAt) {
        setLeavingOptionTime(calendar, leavingAt);
    }

    public void setTitle(String title) {
        realTimeTitle.setText(title);
    }

    public void setJourneyTime(Calendar calendar, boolean leavingAt) {
        setLeavingOptionTime(calendar, leavingAt);
    }

    private void setLeavingOptionTime(final Calendar calendar, final boolean leavingAt) {
        leavingOptionText.setText(CalendarUtils.formatDateTime(calendar));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        toolbar = view.findViewById(R.id.realTimeInformationToolbar);

        leavingOptionContainer = view.findViewById(R.id.leavingOptionContainer);
        leavingOptionText = view.findViewById(R.id.leavingOptionTextView);
        favouriteIndicator = view.findViewById(R.id.favouriteIndicator);
        realTimeTitle = view.findViewById(R.id.realTimeTitle);
        activity.setSupportActionBar(toolbar);
        // After setSupportActionBar with a toolbar, getSupportActionBar returns that toolbar's
        // action bar, so these calls have a target.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        setLeavingOptionTime(null, true);
        // The listener is copied at this moment; if it is still null here, taps on the star do
        // nothing, even if the field is set later.
        favouriteIndicator.setFavouriteClickListener(favouriteClickListener);
        leavingOptionContainer.setOnClickListener(this::onLeavingOptionClicked);
    }

    @Override
    public void showTimePicker(final Calendar calendar, final boolean leavingAt, final String calledFrom) {
        // The minimum date is the current time, so the picker cannot choose a past time. The
        // presenter receives the chosen result.
        new TimePickerDialogFragment.Builder(activity.getSupportFragmentManager())
                .setFilterCalendar(calendar)
                .setMinDate(CalendarUtils.getCurrentCalendar())
                .setHeaderMode("leave_at_only", leavingAt, true)
                .setCalledFrom(calledFrom)
                .setListener((DateTimeResultListener) presenter)
                .show();
    }

    @Override
    public void showErrorMessage(final String message) {
        // Null or empty messages leave the title as it is; errors reuse the title view and force
        // it visible.
        if (!TextUtils.isEmpty(message)) {
            realTimeTitle.setText(message);
            realTimeTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(final String message) {
        // Before onViewCreated the toolbar is null, so a message sent then is dropped.
        if (toolbar != null) {
            toolbar.setTitle(message);
        }
    }
}

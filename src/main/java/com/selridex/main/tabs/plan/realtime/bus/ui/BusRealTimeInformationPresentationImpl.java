/*
 * Drives the bus real-time screen as a passive view. The presenter calls in to show departures,
 * toggle the spinner, the unfiltered link and the error row, or clear the list, and this class
 * forwards user actions back to it. onViewCreated runs the base setup first, then labels the
 * show-all link and attaches the adapter with this class as its item listener. Taps on show-all
 * and try-again, wired through their annotations, and row taps all reach the bus presenter held in
 * presenter2.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.common.ui.BaseRealTimeInformationPresentationImpl;

import app.bus.realtime.presenter.BusRealTimePresenter;

import app.bus.realtime.BusRealTimeView;
import zenlanex.RealTimeItem;

public class BusRealTimeInformationPresentationImpl extends BaseRealTimeInformationPresentationImpl
        implements BusRealTimeView, BusRealTimeAdapter.Listener {

    /**
     * Holds the same object as the inherited presenter field, under the bus presenter type that
     * the click handlers below call.
     */
    private final BusRealTimePresenter presenter2;

    @BindView(R.id.realTimeList)
    RecyclerView mRealTimeList;

    @BindView(R.id.showUnfiltered)
    TextView mShowUnfiltered;

    @BindView(R.id.errorMessageTryAgain)
    ImageView mErrorMessageTryAgain;

    @BindView(R.id.realTimeSpinner)
    View mRealTimeSpinner;

    @BindView(R.id.realTimeErrorTextView)
    TextView mRealTimeErrorTextView;

    private final BusRealTimeAdapter adapter;

    public BusRealTimeInformationPresentationImpl(BusRealTimePresenter presenter, Activity activity, BusRealTimeAdapter dataAdapter) {
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
        this.presenter = presenter;
        adapter = dataAdapter;
        presenter2 = presenter;
    }

    @Override
    public void setShowUnfilteredVisible(boolean show) {
        // GONE removes the link from the layout entirely, whereas hideError only makes the error
        // views INVISIBLE.
        mShowUnfiltered.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShowUnfiltered.setText(R.string.real_time_show_all);

        mRealTimeList.setLayoutManager(new LinearLayoutManager(activity));
        mRealTimeList.setAdapter(adapter);
        // Registering this class as the adapter's listener sends row taps to onItemSelected and
        // from there to the presenter.
        adapter.setListener(this);
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        mRealTimeSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRealTime(BusRealTime busRealTime, boolean unfiltered) {
        adapter.setData(busRealTime, unfiltered);
    }

    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public boolean isAdapterEmpty() {
        return adapter.getItemCount() == 0;
    }

    @Override
    public void hideError() {
        // INVISIBLE rather than GONE keeps the space of the error views in the layout, so hiding
        // them does not shift neighbouring views.
        mRealTimeErrorTextView.setVisibility(View.INVISIBLE);
        mErrorMessageTryAgain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(int stringId) {
        mRealTimeErrorTextView.setText(stringId);
        mRealTimeErrorTextView.setVisibility(View.VISIBLE);
        mErrorMessageTryAgain.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.showUnfiltered)
    public void onShowUnfilteredClick() {
        presenter2.showAll();
    }

    @OnClick(R.id.errorMessageTryAgain)
    public void onErrorMessageTryAgainClicked() {
        presenter2.retry();
    }

    @Override
    public void onItemSelected(RealTimeItem item) {
        presenter2.onItemClicked(item);
    }
}

/*
 * Runs the from/to station search header: it shows the station names, gives each field a spoken
 * description, and passes taps on the two overlays and the switch button to a
 * SearchIncludeListener. The annotated view fields stay null until onViewCreated binds them, so
 * the setters and click handlers must only run after that call. Taps reach the handlers through
 * the generated binding class, which calls onFromClicked, onToClicked or onSwitchActionClicked.
 */
package com.selridex.main.tabs.plan.common.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.PreferencesManager;

import m5.SearchIncludeListener;

import od.SearchIncludeView;

public class SearchIncludePresentationImpl implements SearchIncludeView {

    private final SearchIncludeListener searchListener;
    private final PreferencesManager preferencesManager;
    private final Context context;

    @BindView(R.id.fromOverlay)
    View mFromOverlay;

    @BindView(R.id.toOverlay)
    View mToOverlay;

    @BindView(R.id.fromTextViewTitle)
    View mFromTextViewTitle;

    @BindView(R.id.fromTextView)
    TextView mFromEditText;

    @BindView(R.id.toTextView)
    TextView mToEditText;

    @BindView(R.id.switchAction)
    View mSwitchAction;


    public SearchIncludePresentationImpl(final SearchIncludeListener searchListener,
                                         final PreferencesManager preferencesManager,
                                         final Context context) {
        this.searchListener = searchListener;
        this.preferencesManager = preferencesManager;
        this.context = context;
    }

    @Override
    public void setToStation(final String toStation) {
        mToEditText.setText(toStation);
        // Focus moves to the destination field every time it is set, even when the new value is
        // empty.
        mToEditText.requestFocus();

        // A null or empty station falls back to the add-destination prompt, so "Bath" gives the
        // description built from "Bath", while "" gives it built from the prompt text.
        String textDescription = context.getString(R.string.content_description_add_destination_station);
        if (toStation != null && !toStation.isEmpty()) {
            textDescription = toStation;
        }
        mToEditText.setContentDescription(context.getString(R.string.content_description_to_station, textDescription));
    }

    @Override
    public void setFromStation(final String fromStation) {
        mFromEditText.setText(fromStation);
        String textDescription = context.getString(R.string.content_description_add_departure_station);

        if (fromStation != null && !fromStation.isEmpty()) {
            textDescription = fromStation;
        }
        mFromEditText.setContentDescription(context.getString(R.string.content_description_from_station, textDescription));
    }

    @OnClick(R.id.switchAction)
    public void onSwitchActionClicked() {
        searchListener.onSwitchStationsClicked();
        // Focus is cleared after the listener has been told, so the switch button does not stay
        // focused once it has been pressed.
        mSwitchAction.clearFocus();
    }

    @Override
    public void animateSwitchAction() {
        mSwitchAction.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_180_right));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.fromOverlay)
    public void onFromClicked() {
        // The text currently shown is passed as is, which is an empty string when no station has
        // been set.
        searchListener.onFromStationClicked(mFromEditText.getText().toString());
    }

    @OnClick(R.id.toOverlay)
    public void onToClicked() {
        searchListener.onToStationClicked(mToEditText.getText().toString());
    }

}

/*
 * Holds one row of the recent departure boards list and fills it from a
 * RecentStationDepartureBoard. bind always shows the departure name. A board whose arrival name is
 * null or empty gets the one-station icon and a hidden arrival label; any other board gets the
 * two-station icon and a visible arrival name. The caller decides whether the separator shows.
 */
package com.selridex.main.tabs.livetimes.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

public class RecentDepartureBoardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.arrivalStationName)
    TextView mArrivalStationName;
    @BindView(R.id.departureBoardContainer)
    View mDepartureBoardContainer;
    @BindView(R.id.departureIconView)
    ImageView mDepartureIconView;
    @BindView(R.id.departureStationName)
    TextView mDepartureStationName;
    @BindView(R.id.separator)
    View separator;

    public RecentDepartureBoardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(RecentStationDepartureBoard recentStationDepartureBoard, boolean showSeparator) {
        this.mDepartureStationName.setText(recentStationDepartureBoard.getDepartureName());
        String emptyName = "";
        if (TextUtils.isEmpty(recentStationDepartureBoard.getArrivalName())) {
            this.mDepartureIconView.setImageResource(R.drawable.ic_one_station);
            // Clearing the text as well as hiding it keeps a recycled row from holding the
            // previous board's arrival name.
            this.mArrivalStationName.setText(emptyName);
            this.mArrivalStationName.setVisibility(View.GONE);
        } else {
            this.mDepartureIconView.setImageResource(R.drawable.ic_two_station);
            this.mArrivalStationName.setText(recentStationDepartureBoard.getArrivalName());
            this.mArrivalStationName.setVisibility(View.VISIBLE);
        }
        // GONE rather than INVISIBLE, so a row without a separator takes up no space for it.
        this.separator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
    }

    public View getDepartureBoardContainer() {
        return this.mDepartureBoardContainer;
    }
}

/*
 * Shows the user's saved stations in a RecyclerView section as a header row plus one row per
 * Favourite. The host adapter inflates the two layouts given to the superclass, creates holders
 * through the create methods and fills them through the bind methods. The row bind indexes the
 * favourites list directly by position. A tap on a row goes to onStationClicked, which passes that
 * Favourite to the listener inherited from SectionAdapter if one is set.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.Favourite;

import java.util.ArrayList;
import java.util.List;

import base.LocationSearchListener;
import sections.SectionAdapter;

public class SavedStationSection extends SectionAdapter {

    /**
     * Starts empty, so getItemCount returns 0 until setFavourites is called.
     */
    private List<Favourite> favourites = new ArrayList<>();

    public SavedStationSection() {
        super(R.layout.item_header, R.layout.item_station);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder vh = (HeaderViewHolder) holder;
        vh.header.setText(R.string.saved_station_header);
    }

    @Override
    public void bindLocationViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder vh = (LocationViewHolder) holder;
        // Captured as final so the click lambda keeps the Favourite from this bind, even after the
        // holder is reused for another row.
        final Favourite f = favourites.get(position);
        vh.locationContainer.setOnClickListener(v -> onStationClicked(f, v));
        // Falls back to the id when there is no custom name: a Favourite with custom name "" and
        // id "ABC" shows "ABC", and one with custom name "Home" shows "Home".
        vh.stationName.setText(TextUtils.isEmpty(f.getCustomName()) ? f.getId() : f.getCustomName());

        if (TextUtils.isEmpty(f.getCode())) {
            vh.stationCode.setVisibility(View.GONE);
        } else {
            vh.stationCode.setText(f.getCode());
            // Visibility is set back to VISIBLE because a recycled holder may still be GONE from
            // an earlier row that had no code.
            vh.stationCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.item_header;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public int getLocationLayoutResId() {
        return R.layout.item_station;
    }

    @Override
    public RecyclerView.ViewHolder createLocationViewHolder(View view) {
        return new LocationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    private void onStationClicked(Favourite lastSearch, View view) {
        // The listener is read into a local so that the null check and the call use the same
        // reference.
        LocationSearchListener listener = this.listener;
        if (listener != null) {
            listener.onFavouriteSelected(lastSearch);
        }
    }

    public List<Favourite> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<Favourite> favourites) {
        // Stores the caller's list reference as is, and getFavourites returns that same reference,
        // so the caller and this section share one list.
        this.favourites = favourites;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerTextView)
        TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stationNameTextView)
        TextView stationName;
        @BindView(R.id.stationCodeTextView)
        TextView stationCode;
        @BindView(R.id.locationLayout)
        View locationContainer;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of saved stops in a RecyclerView. setFavourites copies the given list into the
 * adapter's own list and redraws every row, onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills each row's name and type icon and wires its two tap targets. Taps go to
 * the single listener set through setListener, and are dropped while no listener is set. The
 * adapter owns its list, so later changes to the caller's list do not reach it until setFavourites
 * is called again.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.Favourite;

import java.util.ArrayList;
import java.util.List;

public class SavedStopsAdapter extends RecyclerView.Adapter<SavedStopsAdapter.DataViewHolder> {

    private List<Favourite> favourites = new ArrayList<>();
    private OnStopActionListener listener;

    public void setFavourites(List<Favourite> favourites) {
        // Clearing and refilling the same list keeps the field's reference fixed, so the rows
        // shown change only through this method.
        this.favourites.clear();
        this.favourites.addAll(favourites);
        notifyDataSetChanged();
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_station, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        final Favourite favourite = favourites.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either kind of missing custom
        // name falls back to the favourite's id.
        holder.savedStopName.setText(TextUtils.isEmpty(favourite.getCustomName()) ? favourite.getId() : favourite.getCustomName());
        // Only the exact type string favourite_type_bus picks the bus icon; every other type,
        // including unknown ones, gets the train icon.
        holder.setTypeIcon(favourite.getType().equals("favourite_type_bus") ? R.drawable.ic_bus_icon : R.drawable.ic_train_icon);
        // Listeners are set again on each bind, so a recycled holder's taps report the favourite
        // now at that position rather than the one it showed before.
        holder.savedStopContainer.setOnClickListener(v -> onStopClicked(favourite, v));
        holder.moreOptionsButton.setOnClickListener(v -> onMoreOptionsClicked(favourite, v));
    }

    private void onStopClicked(Favourite favourite, View anchorView) {
        if (listener != null) {
            listener.onFavouriteClick(favourite);
        }
    }

    private void onMoreOptionsClicked(Favourite favourite, View anchorView) {
        if (listener != null) {
            listener.onMoreOptionsClick(anchorView, favourite);
        }
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public void setListener(OnStopActionListener listener) {
        this.listener = listener;
    }

    public interface OnStopActionListener {
        void onFavouriteClick(Favourite favourite);

        void onMoreOptionsClick(View v, Favourite favourite);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.savedStopTypeIcon)
        ImageView savedStopTypeIcon;

        @BindView(R.id.savedStopName)
        TextView savedStopName;

        @BindView(R.id.savedStopContainer)
        View savedStopContainer;

        @BindView(R.id.moreOptions)
        View moreOptionsButton;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTypeIcon(int typeResId) {
            savedStopTypeIcon.setImageResource(typeResId);
        }
    }
}

/*
 * Holds its own copy of the rows and renders one name per row; setBraroza replaces the copy and
 * redraws. Each holder's container gets a click handler when the holder is created. The handler
 * looks up the holder's current position at tap time, so recycled rows report the right item. With
 * no listener set, taps do nothing.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.braroza.Garvoria;

import java.util.ArrayList;
import java.util.List;

import ti.GarvoriaClickListener;

/**
 * List adapter that shows each garvoria's name. Taps on a row's container go to an optional
 * listener.
 */
public class GarvoriaAdapter extends RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder> {

    /**
     * Filled only through setBraroza, so changes to a caller's list after the call do not reach
     * the adapter.
     */
    private final List<Garvoria> braroza = new ArrayList<>();
    private GarvoriaClickListener listener;

    private void onGarvoriaClicked(GarvoriaViewHolder viewHolder, View view) {
        if (listener != null) {
            int position = viewHolder.getAdapterPosition();
            // NO_POSITION shows up when the holder's row is being removed or the data changed
            // before the next layout; such taps are dropped. Otherwise a tap on the third row
            // passes braroza.get(2).
            if (position != RecyclerView.NO_POSITION) {
                listener.onGarvoriaClicked(braroza.get(position));
            }
        }
    }

    @Override
    public void onBindViewHolder(GarvoriaViewHolder holder, int position) {
        Garvoria garvoria = braroza.get(position);
        holder.garvoriaTitle.setText(garvoria.getName());
    }

    @Override
    public GarvoriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_garvoria, parent, false);
        GarvoriaViewHolder viewHolder = new GarvoriaViewHolder(view);
        viewHolder.garvoriaContainer.setOnClickListener(v -> onGarvoriaClicked(viewHolder, v));
        return viewHolder;
    }

    public void setBraroza(List<Garvoria> braroza) {
        this.braroza.clear();
        this.braroza.addAll(braroza);
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return braroza.size();
    }

    public void setListener(GarvoriaClickListener listener) {
        this.listener = listener;
    }

    public class GarvoriaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.garvoriaTitle)
        TextView garvoriaTitle;

        @BindView(R.id.garvoriaContainer)
        View garvoriaContainer;

        public GarvoriaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

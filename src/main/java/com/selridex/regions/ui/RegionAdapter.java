/*
 * Shows regions as rows, each with a title and a radio button, and reports the region the user
 * picks to a RegionSelectionListener. setRegions replaces the backing list, which onBindViewHolder
 * reads by position. The radio state comes only from each region's isSelected flag. A tap on the
 * row container and a tap on the radio button both look up the region at the holder's current
 * adapter position and pass it to the listener.
 */
package com.selridex.regions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.regions.Region;

import java.util.ArrayList;
import java.util.List;

import regionview.RegionSelectionListener;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Region> regions = new ArrayList<>();

    private RegionSelectionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Region region = regions.get(position);
        ((RegionViewHolder) holder).bind(region);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false);
        RegionViewHolder holder = new RegionViewHolder(view);
        // Set once per holder rather than on every bind, and the position is read at click time,
        // so a recycled holder reports the row it currently shows.
        holder.regionContainer.setOnClickListener(clickView -> handleRegionClick(holder, clickView));
        return holder;
    }

    private void handleRegionClick(RegionViewHolder holder, View clickView) {
            // NO_POSITION means the holder is no longer tied to an item, for example during a
            // removal, so such clicks are dropped, as are clicks with no listener set.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.selectRegion(regions.get(holder.getAdapterPosition()));
            }
    }

    @Override
    public int getItemCount() {
       return regions.size();
    }

    public void setListener(RegionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the RecyclerView, so RegionPresentationImpl calls notifyDataSetChanged right
     * after this.
     */
    public void setRegions(List<Region> regions) {
        this.regions.clear();
        this.regions.addAll(regions);
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.regionContainer)
        View regionContainer;
        @BindView(R.id.regionTitle)
        TextView regionTitle;
        @BindView(R.id.regionSelectedRadioButton)
        RadioButton regionSelectedRadioButton;

        public RegionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Region region) {
            regionTitle.setText(region.getName());
            if (region.isSelected()) {
                regionSelectedRadioButton.setChecked(true);
            } else {
                regionSelectedRadioButton.setChecked(false);
            }
        }

        @OnClick(R.id.regionSelectedRadioButton)
        public void onRegionSelected(){
            regionSelectedRadioButton.setChecked(true);
            // Uses the same position lookup as the row click, so both paths report the same
            // region.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.selectRegion(regions.get(getAdapterPosition()));
            }
        }
    }
}

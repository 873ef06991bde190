/*
 * Feeds a list of locations into the base section adapter, which is given the header and row
 * layouts. The base asks for the row count and calls the create and bind hooks; this class fills
 * in the header text and each row from its list. setLocations only swaps the list reference and
 * notifies nothing, so the shown rows change only when they are bound again.
 */
package app.locationsections;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sections.BaseSectionAdapter;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The found locations of a location search: a header, then one row per location (its title, and
 * its station code when it has one); a tapped row goes to the section's listener.
 */
public class LocationSection extends BaseSectionAdapter {

    private List<FirstGroupLocation> locations = new ArrayList<>();

    public LocationSection() {
        super(R.layout.item_header, R.layout.item_station);
    }

    public void setLocations(List<FirstGroupLocation> locations) {
        // The list is kept, not copied, so later changes the caller makes to it show up in the
        // count and in binding.
        this.locations = locations;
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).name.setText(R.string.location_results_header);
    }

    @Override
    public void bindServiceViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // position indexes the locations list directly, so it is the row's place among the
        // locations, not among all of the adapter's rows.
        final FirstGroupLocation location = locations.get(position);
        vh.name.setText(location.getTitle());
        // findViewById gives null when the inflated layout has no station code view, so the code
        // is only set where that view exists.
        if (vh.code != null) {
            vh.code.setText(location.getCrs());
            // A location with a null or empty code hides the code view, and the name then shows
            // alone.
            vh.code.setVisibility(TextUtils.isEmpty(location.getCrs()) ? View.GONE : View.VISIBLE);
        }
        // The location is captured on each bind, so a recycled row reports the location it last
        // showed. A tap while no listener is set does nothing.
        vh.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onLocationSelected(location);
        });
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View v) {
        return new ViewHolder(v, R.id.headerTextView);
    }

    @Override
    public RecyclerView.ViewHolder createServiceViewHolder(View v) {
        return new ViewHolder(v, R.id.stationNameTextView);
    }

    @Override
    public int getServiceCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        /**
         * One holder class serves both layouts: nameId picks either the header text view or the
         * station name view.
         */
        ViewHolder(View itemView, int nameId) {
            super(itemView);
            name = itemView.findViewById(nameId);
            code = itemView.findViewById(R.id.stationCodeTextView);
        }
    }
}

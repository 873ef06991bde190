/*
 * Wraps a PlacesListAdapter and adds one footer row after its rows, which the user taps to add a
 * place. Counts, view types, creation and binding for place rows are delegated to the wrapped
 * adapter, and only the last position is handled here. Listeners set here are passed on to the
 * wrapped adapter. setSavedPlaces loads the list into it and then reports the whole data set as
 * changed.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.SavedPlace;

import java.util.List;

import app.ui.binding2.NewLocationBinding;

public class SavedPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of footer rows after the places. With 3 places getItemCount is 4 and position 3 is
     * the footer; with no places only position 0 exists, and it is the footer.
     */
    private static int footerCount = 1;
    private FooterListener listener;
    private PlacesListAdapter placesAdapter;

    public SavedPlacesAdapter(PlacesListAdapter placesAdapter) {
        this.placesAdapter = placesAdapter;
    }

    @Override
    public int getItemCount() {
        return placesAdapter.getItemCount() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before the footer keep the wrapped adapter's view types. 101 marks the footer,
        // so the wrapped adapter must not use 101 itself or its rows would be built as footers.
        if (position < getItemCount() - footerCount) {
            return placesAdapter.getItemViewType(position);
        } else {
            // view type of the "add place" footer
            return 101;
        }
    }

    /**
     * The same listener goes to the wrapped adapter and to this footer's clicks.
     */
    public void setListener(FooterListener listener) {
        placesAdapter.setFooterListener(listener);
        this.listener = listener;
    }

    public void setPlaceListener(PlacesListAdapter.PlacesListListener listener) {
        placesAdapter.setListener(listener);
    }

    public void setSavedPlaces(List<SavedPlace> savedPlaces) {
        placesAdapter.setSavedPlaces(savedPlaces);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position < getItemCount() - footerCount) {
            placesAdapter.onBindViewHolder(viewHolder, position);
        } else {
            // Footer holders are created only for view type 101, so this cast holds as long as
            // positions and view types agree.
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            footerViewHolder.binding.locationRoot.setOnClickListener(this::onFooterClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 101) {
            return placesAdapter.onCreateViewHolder(parent, viewType);
        } else {
            final NewLocationBinding binding = NewLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding);
        }
    }

    /**
     * Footer taps always report that no tooltip was shown.
     */
    private void onFooterClick(View view) {
        if (listener != null) {
            listener.onAddSavedPlace(false);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        NewLocationBinding binding;

        FooterViewHolder(NewLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface FooterListener {
        void onAddSavedPlace(boolean toolTipShown);
    }
}

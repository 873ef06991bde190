/*
 * Shows the saved places as RecyclerView rows, holding its own copy of the list passed to
 * setSavedPlaces. It has two listeners: PlacesListListener for selection and the more-options
 * menu, and the footer listener of SavedPlacesAdapter for adding a place. Each tap decides at tap
 * time which one to call. Every row uses the one view type, PlaceViewHolder.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.SavedPlaceItemBinding;

/**
 * The rows of the dashboard's saved places card, one per saved place with its category icon. A
 * tap on the preset home place that has no address yet asks (through the footer listener) for
 * the home place to be set; any other tap selects the place.
 */
public class PlacesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the places; setSavedPlaces clears it first, and a null list leaves
     * it empty.
     */
    private final List<SavedPlace> savedPlaces = new ArrayList<>();
    private PlacesListListener listener;
    /**
     * Called only for a tap on the unset preset home place; that tap is dropped if this is null.
     */
    private SavedPlacesAdapter.FooterListener footerListener;

    public void setSavedPlaces(List<SavedPlace> savedPlaces) {
        this.savedPlaces.clear();
        if (savedPlaces != null) {
            this.savedPlaces.addAll(savedPlaces);
        }
        // Every row is rebound, with no comparison against the old list.
        notifyDataSetChanged();
    }

    public void setListener(PlacesListListener listener) {
        this.listener = listener;
    }

    public void setFooterListener(SavedPlacesAdapter.FooterListener footerListener) {
        this.footerListener = footerListener;
    }

    @Override
    public int getItemCount() {
        return savedPlaces.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceViewHolder(SavedPlaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder makes only PlaceViewHolder.
        SavedPlaceItemBinding binding = ((PlaceViewHolder) viewHolder).binding;
        SavedPlace place = savedPlaces.get(position);
        binding.savedPlaceName.setText(place.getLabel());
        binding.savedPlaceIcon.setImageResource(SavedPlaceCategory.getIconId(place.getCategory()));
        binding.layout.setOnClickListener(v -> onPlaceClicked(place));
        binding.moreOptions.setOnClickListener(v -> {
            if (listener != null) {
                listener.showPlaceMenu(v, place);
            }
        });
    }

    /**
     * Decides where a tap goes; the first branch needs all three tests to pass.
     */
    private void onPlaceClicked(SavedPlace place) {
        // Only a preset, incomplete HOME place asks for a place to be added, passing true to the
        // footer listener. A preset place of another category, or a complete home, is selected as
        // usual. If the footer listener is null the tap does nothing: it never falls through to
        // selection.
        if (place.isPreset() && !place.isComplete() && place.getCategory() == SavedPlaceCategory.HOME) {
            if (footerListener != null) {
                footerListener.onAddSavedPlace(true);
            }
        } else if (listener != null) {
            listener.onSavedPlaceSelected(place);
        }
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {

        final SavedPlaceItemBinding binding;

        PlaceViewHolder(SavedPlaceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called back by the rows: selection from a row tap, the menu from the more-options button
     * with that button as the anchor.
     */
    public interface PlacesListListener {
        void onSavedPlaceSelected(SavedPlace savedPlace);

        void showPlaceMenu(View anchor, SavedPlace place);
    }
}

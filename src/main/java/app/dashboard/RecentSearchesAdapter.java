/*
 * Shows recent journey searches as RecyclerView rows, each giving its origin and destination
 * names. The adapter keeps its own copy of the list passed to setRecentSearches and rebinds every
 * row when it changes. A tap on a row's container passes the whole RecentSearch to the listener so
 * it can be run again; with no listener set, taps do nothing.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.search.RecentSearch;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.RecentSearchItemBinding;

/**
 * The rows of the dashboard's recent searches card: each search's origin and destination names;
 * a tap replays the search.
 */
public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.RecentSearchViewHolder> {

    /**
     * Filled only by setRecentSearches, which clears it first; a null list leaves it empty.
     */
    private final List<RecentSearch> recentSearches = new ArrayList<>();
    private RecentSearchesListener listener;

    public void setRecentSearches(List<RecentSearch> recentSearches) {
        this.recentSearches.clear();
        if (recentSearches != null) {
            this.recentSearches.addAll(recentSearches);
        }
        notifyDataSetChanged();
    }

    public void setListener(RecentSearchesListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentSearchViewHolder(RecentSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, int position) {
        RecentSearch recentSearch = recentSearches.get(position);
        // Reads the name through origin, then attributes, so each search must have both an origin
        // and a destination with attributes set.
        holder.binding.textFrom.setText(recentSearch.getOrigin().getAttributes().getName());
        holder.binding.textTo.setText(recentSearch.getDestination().getAttributes().getName());
        // The listener is read at tap time, so one set after binding still gets the taps; the
        // captured search is the one bound to this position.
        holder.binding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecentSearchSelected(recentSearch);
            }
        });
    }

    /**
     * Keeps the binding so each bind reaches the two texts and the container directly.
     */
    static class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        final RecentSearchItemBinding binding;

        RecentSearchViewHolder(RecentSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The single callback: which search was tapped.
     */
    public interface RecentSearchesListener {
        void onRecentSearchSelected(RecentSearch recentSearch);
    }
}

/*
 * Shows the saved bus routes as RecyclerView rows. The adapter keeps its own copy of the list
 * handed to setBusRoutes and redraws every row each time the list changes. Each row hands taps
 * back through a BusRoutesListener that is looked up when the tap happens, so a listener set after
 * binding still gets the taps, and with none set taps do nothing. A tap on the row reports the
 * route as selected; a tap on its more-options button passes that view as the anchor for the
 * route's menu.
 */
package app.dashboard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.FavouriteBusRoute;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.SavedBusRouteItemBinding;

/**
 * The rows of the dashboard's saved bus routes card: the route's own name, or its line and
 * direction when it has none.
 */
public class BusRoutesAdapter extends RecyclerView.Adapter<BusRoutesAdapter.BusRouteViewHolder> {

    /**
     * The adapter's own list: setBusRoutes copies into it, so the caller can change its list later
     * without changing the rows. A null list empties it.
     */
    private final List<FavouriteBusRoute> busRoutes = new ArrayList<>();
    private BusRoutesListener listener;

    public void setBusRoutes(List<FavouriteBusRoute> busRoutes) {
        this.busRoutes.clear();
        if (busRoutes != null) {
            this.busRoutes.addAll(busRoutes);
        }
        // Every row is rebound, because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    public void setListener(BusRoutesListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return busRoutes.size();
    }

    @Override
    public BusRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusRouteViewHolder(SavedBusRouteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BusRouteViewHolder holder, int position) {
        FavouriteBusRoute busRoute = busRoutes.get(position);
        // An empty or null custom name falls back to line and direction joined by a space, e.g.
        // line "12" and direction "Northbound" show "12 Northbound".
        holder.binding.savedBusRouteName.setText(TextUtils.isEmpty(busRoute.getCustomName())
                ? busRoute.getLine() + " " + busRoute.getDirection() : busRoute.getCustomName());
        holder.binding.savedBusRouteTypeIcon.setImageResource(R.drawable.ic_bus_icon);
        // The lambda keeps the route bound at this position; a new list rebinds every row, so the
        // captured route stays current.
        holder.binding.layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBusRouteSelected(busRoute);
            }
        });
        holder.binding.moreOptions.setOnClickListener(v -> {
            if (listener != null) {
                listener.showBusRouteMenu(v, busRoute);
            }
        });
    }

    /**
     * Keeps the inflated binding so that each bind reaches its views without looking them up
     * again.
     */
    static class BusRouteViewHolder extends RecyclerView.ViewHolder {

        final SavedBusRouteItemBinding binding;

        BusRouteViewHolder(SavedBusRouteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface BusRoutesListener {
        void onBusRouteSelected(FavouriteBusRoute busRoute);

        void showBusRouteMenu(View anchor, FavouriteBusRoute busRoute);
    }
}

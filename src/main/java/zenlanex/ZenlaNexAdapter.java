/*
 * Flattens a BusRealTime result into one list of RealTimeItem rows for a RecyclerView: setData
 * builds the rows, getItemViewType reads each row's type, onCreateViewHolder picks a holder for
 * that type and onBindViewHolder fills it. Live and timetable rows route taps back through the
 * registered listener with the row's current item.
 */
package zenlanex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.bus.BusRealTime;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HeaderBinding;
import databinding.LiveBusBinding;
import databinding.TimetableBusBinding;

public class ZenlaNexAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private List<RealTimeItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private boolean showAll;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder instanceof LiveBusViewHolder) {
            ((LiveBusViewHolder) itemViewHolder).showClockTime = showAll;
        }
        itemViewHolder.bind(items.get(position).getItem());
        int viewType = getItemViewType(position);
        // Type 2 rows get a click listener only once one is registered, type 3 rows always do, and
        // headers never do; only the live and timetable holders implement ClickableViewHolder, so
        // the cast holds for these types.
        if ((listener != null && viewType == 2) || viewType == 3) {
            ((ClickableViewHolder) itemViewHolder).setClickListener(v -> notifyItemClicked(itemViewHolder, v));
        }

    }

    private void notifyItemClicked(ItemViewHolder itemViewHolder, View v) {
        // The position is read at click time, not captured at bind, so a moved row reports its
        // current item; NO_POSITION means the holder no longer maps to a row.
        if (itemViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onItemClick(items.get(itemViewHolder.getAdapterPosition()));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            HeaderBinding binding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == 2) {
            LiveBusBinding binding = LiveBusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // showAll is read when the holder is created and again when it is bound, so holders
            // recycled after a later setData take its value.
            return new LiveBusViewHolder(binding, showAll);
        } else if (viewType == 3) {
            TimetableBusBinding binding = TimetableBusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimetableBusViewHolder(binding);
        }

        // Any unknown view type falls back to a header holder.
        HeaderBinding binding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(binding);
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Rows come out as live header, live departures, timetable header, timetable departures; for
     * example two live and no timetable departures give header, live, live, and an empty result
     * gives an empty list.
     */
    public void setData(BusRealTime busRealTime, boolean showAll) {
        this.showAll = showAll;
        List<RealTimeItem> items = new ArrayList<>();

        // view types: 1 = header, 2 = live departure, 3 = timetable departure
        if (!busRealTime.getLiveDepartures().isEmpty()) {
            // The header's item is a string resource id, which HeaderViewHolder uses as its title.
            items.add(new RealTimeItem(1, R.string.real_time_bus_header_live));
        }

        for (int i = 0; i < busRealTime.getLiveDepartures().size(); i++) {
            items.add(new RealTimeItem(2, busRealTime.getLiveDepartures().get(i)));
        }

        if (!busRealTime.getTimetableDepartures().isEmpty()) {
            items.add(new RealTimeItem(1, R.string.real_time_header_timetables));
        }

        for (int i = 0; i < busRealTime.getTimetableDepartures().size(); i++) {
            items.add(new RealTimeItem(3, busRealTime.getTimetableDepartures().get(i)));
        }

        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RealTimeItem item);
    }
}

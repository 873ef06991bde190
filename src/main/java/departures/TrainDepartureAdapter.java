/*
 * One adapter serves either board; the arrivals flag picks which end of the service a row shows
 * and is passed back to the board when a row is tapped. setData copies the caller's list into the
 * adapter's own, so later changes to that list don't appear until setData runs again. Each bind
 * fills a cached Row and sets its click listener.
 */
package departures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.train.TrainDeparture;

import app.rensaren.RensaRenView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one rail board: time, the other end of the service (destination for departures, origin
 * for arrivals), platform and expected time. A tap opens the service's details.
 */
public class TrainDepartureAdapter extends RecyclerView.Adapter<TrainDepartureAdapter.Row> {
    private final RensaRenView board;
    private final boolean arrivals;
    /**
     * Owned copy of the rows; only setData changes it.
     */
    private final List<TrainDeparture> items = new ArrayList<>();

    public TrainDepartureAdapter(RensaRenView board, boolean arrivals) {
        this.board = board;
        this.arrivals = arrivals;
    }

    /**
     * A null list empties the board, which is how clear works; either way every row is redrawn
     * through notifyDataSetChanged.
     */
    public void setData(List<TrainDeparture> departures) {
        items.clear();
        if (departures != null) {
            items.addAll(departures);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        setData(null);
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_departure, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        TrainDeparture item = items.get(position);
        row.time.setText(item.getScheduledTimeDisplay());
        row.station.setText(arrivals ? item.getOrigin() : item.getDestination());
        row.platform.setText(item.getPlatform());
        row.status.setText(item.getExpectedTimeDisplay());
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row opens the service it now shows, not the one it showed before.
        row.itemView.setOnClickListener(v -> board.openDepartureDetails(item, arrivals));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding a recycled row doesn't search
     * the view tree again.
     */
    static class Row extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView station;
        final TextView platform;
        final TextView status;

        Row(View view) {
            super(view);
            time = view.findViewById(R.id.departureTime);
            station = view.findViewById(R.id.departureStation);
            platform = view.findViewById(R.id.departurePlatform);
            status = view.findViewById(R.id.departureStatus);
        }
    }
}

/*
 * Renders recent departure boards as RecyclerView rows. The inner DataSource owns a copy of the
 * boards and the tap listener, and binding reads both from it. Each bound row gets a click handler
 * that reports its own board.
 */
package rc;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.main.tabs.livetimes.ui.adapter.RecentDepartureBoardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the recent departure boards; its data source holds the boards and the listener of row
 * taps. Every row but the last shows a separator.
 */
public class DeparturesAdapter extends RecyclerView.Adapter<RecentDepartureBoardViewHolder> {

    /**
     * The boards and the tap listener; setting new boards redraws the list.
     */
    public class DataSource {
        /**
         * A private copy: setBoards copies the caller's list in, so later changes to that list
         * don't reach the rows until setBoards runs again.
         */
        private final List<RecentStationDepartureBoard> boards = new ArrayList<>();
        /**
         * May stay null; taps are then ignored.
         */
        private DeparturesListener listener;

        public void setListener(DeparturesListener listener) {
            this.listener = listener;
        }

        /**
         * Clears before copying, so a null argument fails in addAll after the old rows are gone;
         * an empty list leaves no rows.
         */
        public void setBoards(List<RecentStationDepartureBoard> boards) {
            this.boards.clear();
            this.boards.addAll(boards);
            // DataSource is an inner, non-static class, which is what lets it call the enclosing
            // adapter's notifyDataSetChanged.
            notifyDataSetChanged();
        }
    }

    private final DataSource dataSource = new DataSource();

    public DataSource getDataSource() {
        return dataSource;
    }

    @Override
    public RecentDepartureBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentDepartureBoardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_departure_board, parent, false));
    }

    @Override
    public void onBindViewHolder(RecentDepartureBoardViewHolder holder, int position) {
        RecentStationDepartureBoard board = dataSource.boards.get(position);
        // The flag is true for every position but the last; with 3 boards, positions 0 and 1 get
        // true and position 2 gets false.
        holder.bind(board, position < dataSource.boards.size() - 1);
        // The board is captured at bind time, but the listener is read only when the tap happens,
        // so a listener set after binding still hears taps on rows already shown.
        holder.getDepartureBoardContainer().setOnClickListener(v -> {
            if (dataSource.listener != null) {
                dataSource.listener.onDepartureBoardSelected(board);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.boards.size();
    }
}

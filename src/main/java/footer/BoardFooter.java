/*
 * Drives the board footer's single text action. Every tap calls board.updateStationState, while
 * the show methods only swap the text the action displays. The action view exists only after
 * onViewCreated, so a show call made earlier is dropped and is not replayed later. Favourite
 * changes bypass the footer and rebuild the activity's options menu.
 */
package footer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.firstgreatwestern.R;

import app.navigation3.ViewCreatedListener;
import app.rensaren.RensaRenView;

/**
 * The board's footer: one action that picks an arrival station or clears it (the board decides
 * which in updateStationState); its label follows the board shown.
 */
public class BoardFooter implements FooterActions, ViewCreatedListener {
    private final AppCompatActivity activity;
    private final RensaRenView board;
    /**
     * Null until onViewCreated finds it in the inflated view.
     */
    private TextView action;

    public BoardFooter(AppCompatActivity activity, RensaRenView board) {
        this.activity = activity;
        this.board = board;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        action = view.findViewById(R.id.boardFooterAction);
        // The tap does the same thing whatever label is showing.
        action.setOnClickListener(v -> board.updateStationState());
    }

    private void setLabel(int label) {
        if (action != null) {
            action.setText(label);
        }
    }

    @Override
    public void showStationSearch() {
        setLabel(R.string.board_footer_filter_destination);
    }

    @Override
    public void showStationReset() {
        setLabel(R.string.board_footer_clear_station);
    }

    @Override
    public void showDeparturesActions() {
        // Departures mode and arrivals mode share the clear-station label.
        setLabel(R.string.board_footer_clear_station);
    }

    @Override
    public void showArrivalsActions() {
        setLabel(R.string.board_footer_clear_station);
    }

    @Override
    public void showDepartureSearch() {
        setLabel(R.string.board_footer_filter_destination);
    }

    @Override
    public void showArrivalSearch() {
        // Arrival search filters by origin, while departure search filters by destination.
        setLabel(R.string.board_footer_filter_origin);
    }

    /** The favourite toggle sits in the options menu, which is built again to show the change. */
    @Override
    public void notifyFavouriteChanged() {
        activity.invalidateOptionsMenu();
    }
}

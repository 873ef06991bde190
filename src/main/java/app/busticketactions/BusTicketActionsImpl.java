/*
 * Implements the ticket actions by writing a state label as the subtitle of the activity's support
 * action bar. The label is ready, future or expired, taken from the app's strings, and each call
 * replaces the one before it.
 */
package app.busticketactions;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.firstgreatwestern.R;

import javax.inject.Inject;

/**
 * Shows the action set of the ticket in the screen's action bar; resetting clears it.
 */
public class BusTicketActionsImpl implements BusTicketActions {

    private final AppCompatActivity activity;

    @Inject
    public BusTicketActionsImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resetActions() {
        // A null subtitle removes the label from the bar.
        show(null);
    }

    @Override
    public void showValidTicketActions() {
        show(activity.getString(R.string.ticket_state_ready));
    }

    @Override
    public void showOfferTicketActions() {
        show(activity.getString(R.string.ticket_state_future));
    }

    @Override
    public void showPastTicketActions() {
        show(activity.getString(R.string.ticket_state_expired));
    }

    private void show(CharSequence actions) {
        // A screen without an action bar has nowhere to show them.
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setSubtitle(actions);
        }
    }
}

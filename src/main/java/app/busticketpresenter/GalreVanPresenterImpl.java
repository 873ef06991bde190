/*
 * Builds a vertical list of text lines for an Addon ticket inside the root view passed to init.
 * The lines are the ticket's type description, its region, its age group label, its ready-to-use
 * window in London time, and an empty state line. The state methods set the text of that last
 * line, and destroy empties the root and drops both references. init must come before showTicket,
 * because showTicket reads the root's context.
 */
package app.busticketpresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

import app.util2.DateUtils2;

import javax.inject.Inject;

/**
 * Lays the ticket out in the screen's root view, one line a detail, with a last line for its
 * validity state.
 */
public class GalreVanPresenterImpl implements GalreVanPresenter {

    private ViewGroup root;

    private TextView stateView;

    @Inject
    public GalreVanPresenterImpl() {
    }

    @Override
    public void init(View root, Bundle savedInstanceState) {
        this.root = (ViewGroup) root;
    }

    @Override
    public void showTicket(Addon ticket) {
        Context context = root.getContext();
        LinearLayout details = new LinearLayout(context);
        details.setOrientation(LinearLayout.VERTICAL);
        addLine(details, ticket.getTicketTypeDescription());
        addLine(details, ticket.getRegion());
        addLine(details, context.getString(ageGroup(ticket.getAgeGroup()).getText()));
        // Both ends of the window use the same weekdayDateTime pattern and are joined by a dash.
        addLine(details, DateUtils2.convertToLondonTime(ticket.getReadyToUseFrom(), DateUtils2.weekdayDateTime)
                + " - " + DateUtils2.convertToLondonTime(ticket.getReadyToUseTo(), DateUtils2.weekdayDateTime));
        // The state line is kept so the state methods can set it later without rebuilding the
        // list.
        stateView = addLine(details, "");
        // Calling showTicket again replaces the earlier ticket's lines and state line instead of
        // adding to them.
        root.removeAllViews();
        root.addView(details);
    }

    @Override
    public void showReadyToUse() {
        showState(R.string.ticket_state_ready);
    }

    @Override
    public void showNotYetReadyToUse() {
        showState(R.string.ticket_state_future);
    }

    @Override
    public void showExpired() {
        showState(R.string.ticket_state_expired);
    }

    @Override
    public void destroy() {
        if (root != null) {
            root.removeAllViews();
        }
        // After this, state calls do nothing until init and showTicket run again.
        root = null;
        stateView = null;
    }

    private void showState(int textId) {
        // The state line exists only once a ticket is shown.
        if (stateView != null) {
            stateView.setText(textId);
        }
    }

    /** The ticket's age group as the wallet's tickets name it; one the wallet does not know is UNKNOWN. */
    private static Ticket.AgeGroup ageGroup(String code) {
        for (Ticket.AgeGroup group : Ticket.AgeGroup.values()) {
            // Matching is by exact, case-sensitive enum name; a null code matches nothing and
            // gives UNKNOWN.
            if (group.name().equals(code)) {
                return group;
            }
        }
        return Ticket.AgeGroup.UNKNOWN;
    }

    /**
     * The new line is returned so the caller can keep hold of it, as showTicket does for the state
     * line.
     */
    private static TextView addLine(LinearLayout details, String text) {
        TextView line = new TextView(details.getContext());
        line.setText(text);
        details.addView(line);
        return line;
    }
}

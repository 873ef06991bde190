/*
 * Binds the view_train_ticket_details_information_departures layout: a FrameLayout root wrapping
 * one TicketDetailsViewFlipper. inflate creates the tree and calls bind, which needs only a single
 * lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui.TicketDetailsViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketDetailsDeparturesBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TicketDetailsViewFlipper departuresView;

    private TicketDetailsDeparturesBinding(FrameLayout rootView,
            TicketDetailsViewFlipper departuresView) {
        this.rootView = rootView;
        this.departuresView = departuresView;
    }

    /**
     * With a single required child there is no labelled block: the id is searched once, and a null
     * result throws at once with that id's resource name. The root is cast to FrameLayout only
     * after the child is found.
     */
    public static TicketDetailsDeparturesBinding bind(View rootView) {
        int id = R.id.departuresView;
        TicketDetailsViewFlipper departuresView = (TicketDetailsViewFlipper) ViewBindings.findChildViewById(rootView, id);
        if (departuresView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TicketDetailsDeparturesBinding((FrameLayout) rootView, departuresView);
    }

    /**
     * parent must be non-null if attachToParent is true.
     */
    public static TicketDetailsDeparturesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_train_ticket_details_information_departures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Feeds a RecyclerView a flat, mixed list of SortableTicketItem entries built from several ticket
 * sources. setTickets replaces the list through TicketListBuilder. Each item's view type picks the
 * holder class in onCreateViewHolder, and onBindViewHolder passes the item's payload to that
 * holder's bind. Ticket rows get a click listener that looks up the current item by adapter
 * position, casts its payload to the type expected for that view type and reports it to the
 * TicketActionListener. Header, date and footer rows get no click handling.
 */
package app.tickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.ArrayList;
import java.util.List;

import app.config2.AndroidResourcesProvider;
import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.ticket.mapping.RefreshLabelSource;
import app.ui.binding2.WalletBusTicketBinding;
import app.ui.binding2.WalletDateBinding;
import app.ui.binding2.WalletTicketBinding;
import app.ui.binding2.WalletTicketFooterBinding;
import app.ui.binding2.WalletTicketHeaderBinding;
import app.ui.binding2.WalletTodTicketBinding;

public class TicketAdapter extends RecyclerView.Adapter<TicketViewHolder> {
    /**
     * Collaborators handed on to holders: ticketSource goes to date rows, ticketRules and
     * ticketSettings go to most ticket rows, and ticketConfig goes only to direct fulfillment
     * rows.
     */
    private RefreshLabelSource ticketSource;
    private FlavourProvider ticketRules;
    private RemoteConfigProvider ticketSettings;
    private AndroidResourcesProvider ticketConfig;
    private TicketActionListener listener;
    /**
     * Starts empty, so getItemCount is 0 before the first setTickets; each update replaces the
     * list rather than changing it.
     */
    private List<SortableTicketItem> items = new ArrayList<>();

    TicketAdapter(RefreshLabelSource ticketSource, FlavourProvider ticketRules, RemoteConfigProvider settings, AndroidResourcesProvider ticketConfig) {
        this.ticketSource = ticketSource;
        this.ticketRules = ticketRules;
        this.ticketSettings = settings;
        this.ticketConfig = ticketConfig;
    }

    /**
     * Resolves the item behind a holder at click time, because recycled holders move between
     * positions. It returns null for NO_POSITION (-1) or an index past the end, for example
     * position 5 in a 5-item list, so a click during a data change is ignored.
     */
    private SortableTicketItem getItemAt(TicketViewHolder ticketViewHolder) {
        int adapterPosition = ticketViewHolder.getAdapterPosition();
        int lastRefreshIndex = items.size() - 1;
        return (adapterPosition >= 0 && adapterPosition <= lastRefreshIndex) ? items.get(adapterPosition) : null;
    }

    /**
     * Each click handler casts the payload to the type its view type carries; the cast succeeds
     * only while the item's view type and payload match as TicketListBuilder paired them.
     */
    private void onAddonClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onAddonSelected((Addon) item.getPayload());
            }
        }
    }

    private void onTodClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onTodTicketSelected((TodTicket) item.getPayload());
            }
        }
    }

    private void onGooglePayClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onGooglePaySelected((GooglePayTicket) item.getPayload());
            }
        }
    }

    private void onActionListClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onActionListSelected((ActionListTicket) item.getPayload());
            }
        }
    }

    private void onDirectFulfillmentClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onDirectFulfillmentSelected((DirectFulfillmentTicket) item.getPayload());
            }
        }
    }

    /**
     * Rows built by the default case report through this handler, so any unmatched view type has
     * its payload cast to Ticket.
     */
    private void onTicketClicked(TicketViewHolder holder, View view) {
        SortableTicketItem item = getItemAt(holder);
        if (item != null) {
            if (listener != null) {
                listener.onTicketSelected((Ticket) item.getPayload());
            }
        }
    }

    /**
     * Rebuilds the whole list and calls notifyDataSetChanged, so every visible row is bound again;
     * now and ticketRules are passed through to the builder.
     */
    public void setTickets(List<Ticket> tickets, List<Addon> addons, List<TodTicket> todTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillments, long now) {
        items = TicketListBuilder.buildTicketList(tickets, addons, todTickets, googlePayTickets, actionListTickets, directFulfillments, now, ticketRules);
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the row at position 0; no other row is notified.
     */
    public void refreshHeader() {
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, and onCreateViewHolder maps it to a holder class.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        // The payload is passed untyped through the raw holder type; a payload that doesn't match
        // the holder's generic type fails with a ClassCastException inside bind.
        holder.bind(items.get(position).getPayload());
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TicketViewHolder holder;
        // Types 1, 9 and 3 build header, date and footer holders without click listeners; 4 to 8
        // build ticket rows that report clicks; any other value, 2 included, falls to the default
        // rail ticket holder. Java matches cases by value, so the default label sitting before
        // case 8 does not change which branch runs.
        switch (viewType) {
            case 1: {
                holder = new TicketHeaderViewHolder(WalletTicketHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            }
            case 4: {
                holder = new AddonViewHolder(WalletBusTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onAddonClicked(clickedHolder, v));
                break;
            }
            case 5: {
                WalletTodTicketBinding todTicketBinding = WalletTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // TOD rows get the flags and remote config that the base-class helpers read.
                holder = new TodTicketViewHolder(todTicketBinding, ticketRules, ticketSettings);
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onTodClicked(clickedHolder, v));
                break;
            }
            case 7: {
                // Action list rows reuse the TOD layout binding with their own holder and click
                // handler.
                holder = new ActionListViewHolder(WalletTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), ticketRules, ticketSettings);
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onActionListClicked(clickedHolder, v));
                break;
            }
            case 6: {
                // The arrow is the row's own arrow image
                WalletTodTicketBinding googlePayBinding = WalletTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ImageView arrowImageView = googlePayBinding.getRoot().findViewById(R.id.arrowImage);
                // This holder gets the arrow view and ticketRules, but no RemoteConfigProvider.
                holder = new GooglePayTicketViewHolder(googlePayBinding,
                        arrowImageView, ticketRules);
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onGooglePayClicked(clickedHolder, v));
                break;
            }
            default: {
                holder = new RailTicketViewHolder(WalletTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), ticketRules, ticketSettings);
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onTicketClicked(clickedHolder, v));
                break;
            }
            case 8: {
                // Direct fulfillment is the only holder given the AndroidResourcesProvider.
                holder = new DirectFulfillmentTicketViewHolder(WalletTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        ticketRules, ticketSettings, ticketConfig);
                TicketViewHolder clickedHolder = holder;
                holder.itemView.setOnClickListener(v -> onDirectFulfillmentClicked(clickedHolder, v));
                break;
            }
            case 9: {
                // Date rows get ticketSource and no click listener.
                holder = new WalletDateViewHolder(WalletDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), ticketSource);
                break;
            }
            case 3: {
                holder = new TicketFooterViewHolder(WalletTicketFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            }
        }
        return holder;
    }

    /**
     * The click handlers read the listener at click time and skip the call while it is null.
     */
    public void setListener(TicketActionListener listener) {
        this.listener = listener;
    }
}

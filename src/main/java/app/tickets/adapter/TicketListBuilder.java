/*
 * Merges separate Ticket, Addon, TodTicket, GooglePayTicket, ActionListTicket and
 * DirectFulfillmentTicket lists into one flat list of SortableTicketItem rows. buildTicketList
 * splits each input through FilterChain into active, future and expired groups. It then emits a
 * last-updated item, up to four sections and a footer, in that order. Each section is a header
 * followed by its items sorted by day, ascending for the first three sections and descending for
 * expired. View type numbers tag each item: 9 timestamp, 1 header, 3 footer, and 2 and 4 to 8 for
 * the payload kinds.
 */
package app.tickets.adapter;

import app.config2.FlavourProvider;
import app.ticket.mapping.ActiveAddonFilter;
import app.ticket.mapping.ExcessReferenceFilter;
import app.ticket.mapping.ExpiredAddonFilter;
import app.ticket.mapping.FilterChain;
import app.ticket.mapping.FutureAddonFilter;
import app.ticket.mapping.FutureTicketFilter;
import app.ticket.mapping.NotActiveFilter;
import app.ticket.mapping.NotAmendedTodFilter;
import app.ticket.mapping.NotExcessFilter;
import app.ticket.mapping.NonSeasonFilter;
import app.ticket.mapping.ReadyTicketFilter;
import app.ticket.mapping.RefundableFilter;
import app.ticket.mapping.SeasonFilter;
import app.ticket.mapping.AmendedTodFilter;
import com.firstgreatwestern.R;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketListBuilder {
    /**
     * Chooses between natural and reversed SortableTicketItem order in addSortedSection.
     */
    private enum SortOrder { ASCENDING, DESCENDING }

    private static void addFooter(List<SortableTicketItem> orderedList) {
        // view type 3: footer
        orderedList.add(new SortableTicketItem(3, null, null));
    }

    private static void addAscendingSection(List<SortableTicketItem> orderedList, List<Ticket> collectedTickets, List<Addon> collectedAddons, List<TodTicket> collectedTodTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, int titleId) {
        addSortedSection(orderedList, collectedTickets, collectedAddons, collectedTodTickets, googlePayTickets, actionListTickets, directFulfillmentTickets, titleId, SortOrder.ASCENDING);
    }

    /**
     * A section whose six inputs are all null or empty adds nothing, not even a header. Otherwise
     * every item is wrapped with its type number and date, and the whole section is sorted
     * together so that different kinds interleave by day.
     */
    private static void addSortedSection(List<SortableTicketItem> orderedList, List<Ticket> collectedTickets, List<Addon> collectedAddons, List<TodTicket> collectedTodTickets, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, int titleId, SortOrder sortOrder) {
        if ((collectedTickets == null || collectedTickets.isEmpty())
                && (collectedAddons == null || collectedAddons.isEmpty())
                && (collectedTodTickets == null || collectedTodTickets.isEmpty())
                && (googlePayTickets == null || googlePayTickets.isEmpty())
                && (actionListTickets == null || actionListTickets.isEmpty())
                && (directFulfillmentTickets == null || directFulfillmentTickets.isEmpty())) {
            // empty section
            return;
        } else {
            List<SortableTicketItem> sortedList = new ArrayList<>();

            if (collectedTickets != null) {
                for (Ticket ticket : collectedTickets) {
                    sortedList.add(new SortableTicketItem(2, ticket, ticket.getComparisonDate()));
                }
            }

            if (collectedAddons != null) {
                for (Addon addon : collectedAddons) {
                    // Addons are dated by getReadyToUseFrom; every other kind uses
                    // getComparisonDate.
                    sortedList.add(new SortableTicketItem(4, addon, addon.getReadyToUseFrom()));
                }
            }

            if (collectedTodTickets != null) {
                for (TodTicket todTicket : collectedTodTickets) {
                    sortedList.add(new SortableTicketItem(5, todTicket, todTicket.getComparisonDate()));
                }
            }

            if (googlePayTickets != null) {
                for (GooglePayTicket googlePayTicket : googlePayTickets) {
                    sortedList.add(new SortableTicketItem(6, googlePayTicket, googlePayTicket.getComparisonDate()));
                }
            }

            if (actionListTickets != null) {
                for (ActionListTicket actionListTicket : actionListTickets) {
                    sortedList.add(new SortableTicketItem(7, actionListTicket, actionListTicket.getComparisonDate()));
                }
            }

            if (directFulfillmentTickets != null) {
                for (DirectFulfillmentTicket directFulfillmentTicket : directFulfillmentTickets) {
                    sortedList.add(new SortableTicketItem(8, directFulfillmentTicket, directFulfillmentTicket.getComparisonDate()));
                }
            }

            // Collections.sort is stable, so items on the same day keep insertion order: Ticket,
            // Addon, TodTicket, GooglePayTicket, ActionListTicket, DirectFulfillmentTicket.
            // Reversed order flips the day order but keeps those ties as they were, and it moves
            // undated items from the start to the end.
            if (sortOrder == SortOrder.ASCENDING) {
                Collections.sort(sortedList);
            } else {
                Collections.sort(sortedList, Collections.reverseOrder());
            }

            // view type 1: section header carrying its title resource
            sortedList.add(0, new SortableTicketItem(1, titleId, null));

            orderedList.addAll(sortedList);
        }
    }

    private static void addTimestamp(List<SortableTicketItem> orderedList, long timestamp) {
        // view type 9: last updated timestamp
        orderedList.add(new SortableTicketItem(9, timestamp, null));
    }

    /**
     * Null inputs are allowed. The result always starts with the timestamp item and ends with the
     * footer, so when every input is empty it holds just those two items.
     */
    public static List<SortableTicketItem> buildTicketList(List<Ticket> collectedTickets, List<Addon> collectedAddons, List<TodTicket> collectedTod, List<GooglePayTicket> googlePayTickets, List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, long lastUpdatedTimestamp, FlavourProvider flavourProvider) {
        List<SortableTicketItem> orderedList = new ArrayList<>();

        addTimestamp(orderedList, lastUpdatedTimestamp);

        // Each group list stays null unless its input is non-empty, and addSortedSection treats
        // null the same as empty.
        List<Ticket> activeCytaNia = null;
        List<Ticket> activeNonCytaNia = null;
        List<Ticket> futureTickets = null;
        List<Ticket> expiredTickets = null;

        List<Addon> activeAddons = null;
        List<Addon> futureAddons = null;
        List<Addon> expiredAddons = null;

        List<TodTicket> activeTod = null;
        List<TodTicket> futureTod = null;
        List<TodTicket> expiredTod = null;

        List<GooglePayTicket> activeGooglePay = null;
        List<GooglePayTicket> futureGooglePay = null;
        List<GooglePayTicket> expiredGooglePay = null;

        List<ActionListTicket> activeAction = null;
        List<ActionListTicket> futureAction = null;
        List<ActionListTicket> expiredAction = null;

        List<DirectFulfillmentTicket> activeDirect = null;
        List<DirectFulfillmentTicket> futureDirect = null;
        List<DirectFulfillmentTicket> expiredDirect = null;

        // Every category is filtered once per section. Expired tickets come only from
        // ExcessReferenceFilter, which, like NotExcessFilter, is given the full ticket list.
        if (collectedTickets != null && !collectedTickets.isEmpty() ) {
            activeCytaNia = FilterChain.filter(collectedTickets,
                    new ReadyTicketFilter(), new SeasonFilter(), new RefundableFilter(), new NotExcessFilter(collectedTickets));
            activeNonCytaNia = FilterChain.filter(collectedTickets,
                    new ReadyTicketFilter(), new NonSeasonFilter(), new RefundableFilter(), new NotExcessFilter(collectedTickets));
            futureTickets = FilterChain.filter(collectedTickets,
                    new FutureTicketFilter(), new RefundableFilter(), new NotExcessFilter(collectedTickets));
            expiredTickets = FilterChain.filter(collectedTickets,
                        new ExcessReferenceFilter(collectedTickets));
        }

        if (collectedAddons != null && !collectedAddons.isEmpty()) {
            activeAddons = FilterChain.filter(collectedAddons,
                    new ActiveAddonFilter());
            futureAddons = FilterChain.filter(collectedAddons,
                    new FutureAddonFilter());
            expiredAddons = FilterChain.filter(collectedAddons,
                    new ExpiredAddonFilter());
        }

        // TodTicket groups are built only when collectedTickets is non-null, since the amended
        // filters are built from that list. With null tickets, no TodTicket reaches any section.
        if (collectedTod != null && !collectedTod.isEmpty() && collectedTickets != null) {
            activeTod = FilterChain.filter(collectedTod,
                    new ReadyTicketFilter(), new RefundableFilter(), new NotAmendedTodFilter(collectedTickets));
            futureTod = FilterChain.filter(collectedTod,
                    new FutureTicketFilter(), new RefundableFilter(), new NotAmendedTodFilter(collectedTickets));
            expiredTod = FilterChain.filter(collectedTod,
                    new AmendedTodFilter(collectedTickets));
        }

        // GooglePayTicket, ActionListTicket and DirectFulfillmentTicket share one rule set. Active
        // and future groups combine ReadyTicketFilter or FutureTicketFilter with RefundableFilter,
        // and the expired group uses NotActiveFilter.
        if (googlePayTickets != null && !googlePayTickets.isEmpty()) {
            activeGooglePay = FilterChain.filter(googlePayTickets,
                    new ReadyTicketFilter(), new RefundableFilter());
            futureGooglePay = FilterChain.filter(googlePayTickets,
                    new FutureTicketFilter(), new RefundableFilter());
            expiredGooglePay = FilterChain.filter(googlePayTickets,
                    new NotActiveFilter());
        }

        if (actionListTickets != null && !actionListTickets.isEmpty()) {
            activeAction = FilterChain.filter(actionListTickets,
                    new ReadyTicketFilter(), new RefundableFilter());
            futureAction = FilterChain.filter(actionListTickets,
                    new FutureTicketFilter(), new RefundableFilter());
            expiredAction = FilterChain.filter(actionListTickets,
                    new NotActiveFilter());
        }

        if (directFulfillmentTickets != null && !directFulfillmentTickets.isEmpty()) {
            activeDirect = FilterChain.filter(directFulfillmentTickets,
                    new ReadyTicketFilter(), new RefundableFilter());
            futureDirect = FilterChain.filter(directFulfillmentTickets,
                    new FutureTicketFilter(), new RefundableFilter());
            expiredDirect = FilterChain.filter(directFulfillmentTickets,
                    new NotActiveFilter());
        }

        // The active season section holds only Ticket items; every other kind first appears in the
        // travel-ready section.
        addAscendingSection(orderedList, activeCytaNia, null, null, null, null, null, R.string.wallet_tickets_header_active_season);

        addAscendingSection(orderedList, activeNonCytaNia, activeAddons, activeTod, activeGooglePay,  activeAction, activeDirect, R.string.wallet_tickets_header_travel_ready);

        // When isWhiteLabel is true, the future and expired titles switch to the _wl string
        // resources.
        addAscendingSection(orderedList, futureTickets, futureAddons, futureTod, futureGooglePay, futureAction, futureDirect, futureHeaderRes(flavourProvider.isWhiteLabel()));

        // DESCENDING puts the latest day first and pushes undated items to the end of the expired
        // section.
        addSortedSection(orderedList, expiredTickets, expiredAddons, expiredTod, expiredGooglePay, expiredAction, expiredDirect, expiredHeaderRes(flavourProvider.isWhiteLabel()), SortOrder.DESCENDING);

        addFooter(orderedList);

        return orderedList;
    }

    private static int expiredHeaderRes(boolean whitelabel) {
        return whitelabel ? R.string.wallet_tickets_header_expired_wl : R.string.wallet_tickets_header_expired;
    }

    private static int futureHeaderRes(boolean whitelabel) {
        return whitelabel ? R.string.wallet_tickets_header_future_wl : R.string.wallet_tickets_header_future;
    }
}

/*
 * A wallet's attributes as Gson reads them and as a Parcel carries them. Five lists hold the
 * ticket kinds. getAllTickets joins them into one BaseTicket list, and updateAmendedInfo uses that
 * list to mark the tickets that excess fares refer to. earliest and latest come only from JSON or
 * a Parcel, since no constructor takes them. The Parcel constructor reads every field in the exact
 * order writeToParcel writes them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selridex.app.model.Addon;

import java.util.ArrayList;
import java.util.List;

/**
 * The "attributes" block of a wallet: the customer's tickets of each kind, their addons and the
 * operator's contact details.
 */
public class Attributes implements Parcelable {

    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    /**
     * Each list is null when its key is missing; getAllTickets skips nulls.
     */
    @SerializedName("tickets") private List<Ticket> tickets;
    @SerializedName("contact-details") private ContactDetails contactDetails;
    @SerializedName("addons") private List<Addon> addons;
    @SerializedName("tod-tickets") private List<TodTicket> todTickets;
    @SerializedName("google-pay-tickets") private List<GooglePayTicket> googlePayTicketsList;
    @SerializedName("action-list-tickets") private List<ActionListTicket> actionListTicketsList;
    @SerializedName("direct-fulfillment-tickets") private List<DirectFulfillmentTicket> directFulfillmentTickets;
    @SerializedName("earliest") private String earliest;
    @SerializedName("latest") private String latest;

    public Attributes() {
    }

    /**
     * Leaves earliest and latest null.
     */
    public Attributes(List<Ticket> tickets, ContactDetails contactDetails, List<Addon> addons, List<TodTicket> todTickets,
                      List<GooglePayTicket> googlePayTicketsList, List<ActionListTicket> actionListTicketsList,
                      List<DirectFulfillmentTicket> directFulfillmentTickets) {
        this.tickets = tickets;
        this.contactDetails = contactDetails;
        this.addons = addons;
        this.todTickets = todTickets;
        this.googlePayTicketsList = googlePayTicketsList;
        this.actionListTicketsList = actionListTicketsList;
        this.directFulfillmentTickets = directFulfillmentTickets;
    }

    @SuppressWarnings("unchecked")
    protected Attributes(Parcel in) {
        // One class loader for every list: readArrayList needs it to find each element's CREATOR.
        ClassLoader loader = Attributes.class.getClassLoader();
        tickets = in.readArrayList(loader);
        contactDetails = in.readParcelable(loader);
        addons = in.readArrayList(loader);
        todTickets = in.readArrayList(loader);
        googlePayTicketsList = in.readArrayList(loader);
        actionListTicketsList = in.readArrayList(loader);
        directFulfillmentTickets = in.readArrayList(loader);
        // The two strings come last, after the lists and contact details, matching writeToParcel.
        earliest = in.readString();
        latest = in.readString();
    }

    public List<Ticket> getTickets() { return tickets; }
    public ContactDetails getContactDetails() { return contactDetails; }
    public List<Addon> getAddons() { return addons; }
    public List<TodTicket> getTodTickets() { return todTickets; }
    public List<GooglePayTicket> getGooglePayTicketsList() { return googlePayTicketsList; }
    public List<ActionListTicket> getActionListTicketsList() { return actionListTicketsList; }
    public List<DirectFulfillmentTicket> getDirectFulfillmentTickets() { return directFulfillmentTickets; }
    /** The purchase dates that bound the part of the wallet fetched so far; null before a fetch. */
    public String getEarliest() { return earliest; }
    public String getLatest() { return latest; }

    /** Every ticket of the wallet, of whatever kind, in list order (addons are no tickets). */
    public List<BaseTicket> getAllTickets() {
        // A new list holding the same ticket objects, so changes to the list leave the wallet
        // alone but changes to a ticket reach it.
        List<BaseTicket> all = new ArrayList<>();
        if (tickets != null) all.addAll(tickets);
        if (todTickets != null) all.addAll(todTickets);
        if (googlePayTicketsList != null) all.addAll(googlePayTicketsList);
        if (actionListTicketsList != null) all.addAll(actionListTicketsList);
        if (directFulfillmentTickets != null) all.addAll(directFulfillmentTickets);
        return all;
    }

    /** Flags each ticket that an excess fare of this wallet refers to as amended. */
    public void updateAmendedInfo() {
        // Excess fares are looked for only among the plain tickets; without that list the method
        // returns before doing anything.
        if (tickets == null) return;
        List<Ticket> excessFares = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getExcessReference() != null) excessFares.add(ticket);
        }
        // The search for amended tickets spans every kind, excess fares included.
        List<BaseTicket> all = getAllTickets();
        AttributesKt.updateAmendedTickets(all, excessFares);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with writeValue, so every list element must be a type a
        // Parcel can write, such as a Parcelable.
        dest.writeList(tickets);
        dest.writeParcelable(contactDetails, flags);
        dest.writeList(addons);
        dest.writeList(todTickets);
        dest.writeList(googlePayTicketsList);
        dest.writeList(actionListTicketsList);
        dest.writeList(directFulfillmentTickets);
        dest.writeString(earliest);
        dest.writeString(latest);
    }
}

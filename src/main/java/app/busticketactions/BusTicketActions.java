/*
 * There is one method per ticket state, plus a reset; an implementation decides how the matching
 * actions appear.
 */
package app.busticketactions;

/**
 * The actions offered for a bus ticket, by the kind of ticket shown.
 */
public interface BusTicketActions {

    void resetActions();

    void showValidTicketActions();

    void showOfferTicketActions();

    void showPastTicketActions();
}

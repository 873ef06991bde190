/*
 * Gives the presenter one call to close the ticket screen.
 */
package actionlistticketview;

/**
 * The action-list ticket's screen, as its presenter closes it.
 */
public interface ActionListTicketView {
    void close();
}

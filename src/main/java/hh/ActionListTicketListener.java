/*
 * A single-callback listener, where the implementer decides what closing the ticket does.
 */
package hh;

/**
 * What the action-list ticket's view reports: its close icon was tapped.
 */
public interface ActionListTicketListener {
    void onCloseClicked();
}

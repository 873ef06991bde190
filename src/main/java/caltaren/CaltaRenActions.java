package caltaren;

import tracking.Trackable;

/**
 * Screen-shown tracking comes from Trackable; this adds the two CaltaRen-specific actions.
 */
public interface CaltaRenActions extends Trackable {
    void onAddTicketClicked();
    void onCaltaRenError(String errorCode);
}

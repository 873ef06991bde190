/*
 * Marker view type with no members of its own; it only extends BaseView.
 */
package app.journey.loading;

import app.styles.BaseView;

public interface TicketListHost extends BaseView {

}

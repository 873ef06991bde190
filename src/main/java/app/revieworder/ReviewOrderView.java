/*
 * View callbacks for the review-order screen: add, reserve and remove rows tied to a position and
 * a passenger, toolbar visibility, and the booking result or its error.
 */
package app.revieworder;

import com.selridex.app.model.selvodor.TicketService;

import app.styles.BaseView;

public interface ReviewOrderView extends BaseView {
    void showAddTicket(int position, TicketService item, String route, int passengerId);
    void showReserve(int position, String s, int passengerId);
    void showRemove(int position, String s, int passengerId);
    void showToolbar(boolean b);
    void showBooking(app.booking2.CreateBookingRecordResponse1 booking);
    void showBookingError(Throwable error);
}

/*
 * Callbacks the refund options screen uses to move on: open the refund summary for a booking and
 * journey, close itself, start a refund for a chosen option, or open a web page.
 */
package app.refunds.options;

import app.styles.BaseView;
import app.net.backend.AmendmentOption;
import com.selridex.feature.refunds.models.BeginRefundData;

public interface RefundOptionsNavigator extends BaseView {
    void openRefundSummary(
            String bookingReference,
            String ticketNumber,
            String fromCrs,
            String toCrs,
            String departureDate,
            String returnDate,
            boolean considerWholeBooking
    );

    void closeScreen();

    void startRefund(AmendmentOption amendmentOption, BeginRefundData beginRefundData);

    void startWebsite(String url);
}

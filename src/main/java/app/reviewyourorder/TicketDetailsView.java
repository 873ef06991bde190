/*
 * Extends RefundView with three tracking hooks for post-sales options: requested, failed with
 * refund details, and succeeded.
 */
package app.reviewyourorder;

import analytics.Analytics2;

import mvp.RefundView;

public interface TicketDetailsView extends RefundView {

    void trackPostSalesOptionsRequested(Analytics2.TicketData ticket);

    void trackPostSalesOptionsError(Analytics2.TicketData ticket, Analytics2.RefundDetails refund);

    void trackPostSalesOptionsSuccess(Analytics2.TicketData ticket);
}

package mvp;

/**
 * The refund events of a screen; {@link app.reviewyourorder.TicketDetailsView} names them.
 */
public interface RefundView {
}

package refund

/** Who a refund goes to; the review order's refund texts key their span styles by it. */
data class RefundRecipient(val name: String)

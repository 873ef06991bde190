/*
 * Treats a missing (null) refund status the same as REFUND_DECLINED in one yes-or-no check.
 */
package app.cytania;

public final class RefundStatusChecks
{
    public static final boolean isRefundDeclinedOrMissing(RefundStatus2 refundStatus)
    {
        return refundStatus == null || refundStatus == RefundStatus2.REFUND_DECLINED;
    }
}

/*
 * Holds a refund-and-rebook rule id, a refund amount in pence and whether a refund is allowed, as
 * read from JSON by Gson.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class RefundAndRebookInfo {

    @SerializedName("refund-and-rebook-rule-id")
    private int mRefundAndRebookRuleId;

    @SerializedName("refund-pence")
    private double mRefundPence;

    @SerializedName("refund-allowed")
    private boolean mRefundAllowed;

    public int getRefundAndRebookRuleId() {
        return mRefundAndRebookRuleId;
    }

    public double getRefundPence() {
        return mRefundPence;
    }

    public boolean isRefundAllowed() {
        return mRefundAllowed;
    }

    public void setRefundAllowed(boolean refundAllowed) {
        this.mRefundAllowed = refundAllowed;
    }

    public void setRefundAndRebookRuleId(int refundAndRebookRuleId) {
        this.mRefundAndRebookRuleId = refundAndRebookRuleId;
    }

    /**
     * Takes an int that widens into the double field, so a fractional pence value can only arrive
     * through JSON, not through this setter.
     */
    public void setRefundPence(int refundPence) {
        this.mRefundPence = refundPence;
    }
}

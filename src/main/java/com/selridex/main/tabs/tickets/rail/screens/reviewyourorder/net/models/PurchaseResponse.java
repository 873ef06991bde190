/*
 * As a concrete subclass it keeps the payload type in its generic superclass, where reflection can
 * read it at parse time.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import com.selridex.net.models.SingleBackendData;

/**
 * Types the shared backend wrapper so its payload is the purchase result.
 */
public final class PurchaseResponse extends SingleBackendData<PurchaseResultModel> {

    public PurchaseResponse() {
    }
}

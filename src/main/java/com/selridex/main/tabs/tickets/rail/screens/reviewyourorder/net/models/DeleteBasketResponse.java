/*
 * Binds the generic SingleBackendData wrapper to DeleteBasketResultModel as a concrete class.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import com.selridex.net.models.SingleBackendData;

public final class DeleteBasketResponse extends SingleBackendData<DeleteBasketResultModel> {

    public DeleteBasketResponse() {
    }
}

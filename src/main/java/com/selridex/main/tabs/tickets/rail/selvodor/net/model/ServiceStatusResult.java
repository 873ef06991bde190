package com.selridex.main.tabs.tickets.rail.selvodor.net.model;

import com.selridex.app.model.selvodor.ServiceStatus;
import com.selridex.net.models.SingleBackendData;

/**
 * The fourth-from-last argument 15 is passed through to SingleBackendData unchanged with four
 * nulls. Its meaning is defined there.
 */
public final class ServiceStatusResult extends SingleBackendData<ServiceStatus> {

    public static final int $stable = 0;

    public ServiceStatusResult() {
        super(null, null, null, null, 15, null);
    }

}

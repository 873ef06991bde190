package com.selridex.main.tabs.tickets.rail.selvodor.net.model;

import com.selridex.app.model.selvodor.ServiceStatus;
import com.selridex.net.models.SingleBackendData;

/**
 * Every field of SingleBackendData takes its default.
 */
public final class ServiceStatusResult extends SingleBackendData<ServiceStatus> {

    public static final int $stable = 0;

    public ServiceStatusResult() {
        super();
    }

}

/*
 * Receives service-list events: a chosen journey type with its options, changed display options,
 * and updated services.
 */
package app.analytics5;

import java.util.List;

public interface ServicesCallback {

    void onServiceTypeSelected(ServiceJourneyType type, List<ServiceOption> options);

    void onDisplayOptionsChanged(DisplayOptions options);

    void onServicesChanged(List<ServiceOption> options);
}

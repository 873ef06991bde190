/*
 * Contract for the disruptions page: a view-created callback plus a call that shows a disruption
 * list.
 */
package disruptions;

import com.selridex.app.model.route.Disruption;

import java.util.List;

import app.navigation3.ViewCreatedListener;

public interface DisruptionsView extends ViewCreatedListener {

    void showDisruptions(List<Disruption> disruptions);
}

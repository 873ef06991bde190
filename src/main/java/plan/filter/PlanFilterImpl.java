/*
 * Holds no state; its @Inject constructor lets Dagger create it.
 */
package plan.filter;

import javax.inject.Inject;

/** The bus departures screen's filter. */
public class PlanFilterImpl implements PlanFilter {
    @Inject
    public PlanFilterImpl() {
    }
}

/*
 * Has no state or methods; Dagger builds it through the @Inject constructor.
 */
package plan.navigation;

import javax.inject.Inject;

/** The bus departures screen's navigator. */
public class PlanNavigatorImpl implements PlanNavigator {
    @Inject
    public PlanNavigatorImpl() {
    }
}

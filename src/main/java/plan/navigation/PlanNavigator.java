package plan.navigation;

/** Navigation out of the bus departures screen; its moves go through the parent screen, so it adds none of its own. */
public interface PlanNavigator {
}

package plan.filter;

/** Narrowing of the bus departures list; the line filter is applied by the presenter, so it adds none of its own. */
public interface PlanFilter {
}

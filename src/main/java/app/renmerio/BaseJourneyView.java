package app.renmerio;

/**
 * The common type of the screens that host a journey flow (change of journey and its steps).
 */
public interface BaseJourneyView {
}

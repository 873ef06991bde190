/*
 * BoardFooter implements these by relabelling its one action, except notifyFavouriteChanged, which
 * rebuilds the options menu. Each call replaces the previous label.
 */
package footer;

/**
 * The footer of the rail departure board, which offers the actions that fit the board shown.
 */
public interface FooterActions {

    /** No arrival station is set: the footer offers to pick one. */
    void showStationSearch();

    /** An arrival station is set: the footer offers to clear it. */
    void showStationReset();

    void showDeparturesActions();

    void showArrivalsActions();

    void showDepartureSearch();

    void showArrivalSearch();

    void notifyFavouriteChanged();
}

/*
 * View contract that takes screen tracking from Trackable and adds commands to show each journey
 * mode or a loading state.
 */
package journey;

import tracking.Trackable;

public interface SelvoDorView extends Trackable {
    void showSingleJourney();

    void showReturnJourney();

    void showOpenReturn();

    void showCytaNia();

    void showBriroFen();

    void showLoading();

}

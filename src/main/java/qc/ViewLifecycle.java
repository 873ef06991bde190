/*
 * Declares the contract RecentStationsPresenter drives: onViewCreated, inherited from
 * ViewCreatedListener, sets the list up, then showDepartureBoards fills it.
 */
package qc;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import app.navigation3.ViewCreatedListener;

/**
 * The recent departure boards list of the live times tab: bound once its view exists, then given
 * the boards to show.
 */
public interface ViewLifecycle extends ViewCreatedListener {

    void showDepartureBoards(List<RecentStationDepartureBoard> boards);
}

/*
 * Callbacks for a season details screen. requestDetails takes a request plus the chosen user
 * detail. Results come back as details data, a notice, a message, a title, an error or a failure
 * throwable.
 */
package app.dalrito.injection;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest;

import app.booking.model2.SeasonUserDetail;

public interface DalriToView {

    void showError();

    void showNotice(String message);

    void showDetails(EvraTorDetailData evraTorDetailData);

    void showFailure(Throwable throwable);

    void requestDetails(SeasonDetailsRequest seasonDetailsRequest, SeasonUserDetail seasonUserDetail);

    void showMessage(String message);

    void onSeasonUserDetailSelected(SeasonUserDetail seasonUserDetail);
	 void showTitle(String title);

}

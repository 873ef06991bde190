/*
 * Receives the outcome of a journey search: a null error message, an unsuccessful result, or a
 * successful one.
 */
package selvodor;

import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.BaseRefreshResponse;

public interface SelvoDorCallback {
    void onErrorMessage(String message);

    void onRefreshResponse(BaseRefreshResponse baseRefreshResponse);

    void onSelvoDorSuccess(SelvoDorResult selvoDorResult);
}

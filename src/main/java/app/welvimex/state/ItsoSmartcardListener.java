/*
 * Callbacks for ITSO smartcard flows: returned card data, results, location responses and refresh.
 * Failures arrive through either onError or onLoadError, so implementers must handle both.
 */
package app.welvimex.state;

import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOLocationResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

public interface ItsoSmartcardListener {
  void onSmartcardReturned(ITSOSmartcardReturnData itsoSmartcardReturnData);
  void onError(Throwable throwable);

  void onSmartcardResult(ITSOSmartcardResult itsoSmartcardResult);

  void onLocationResult(ITSOLocationResponse itsoLocationResponse);

  void onRefresh();

  void onLoadError(Throwable throwable);
}

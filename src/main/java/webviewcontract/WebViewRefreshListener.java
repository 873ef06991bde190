package webviewcontract;

import com.selridex.app.controller.Refreshable;

/**
 * A screen showing a web page that its presenter asks to refresh.
 */
public interface WebViewRefreshListener extends Refreshable {
}

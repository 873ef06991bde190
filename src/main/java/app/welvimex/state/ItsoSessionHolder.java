/*
 * Process-wide holder for ITSO smartcard data, session options and latest availability. All three
 * fields are static, mutable and null until assigned. Any code can read or replace them, so
 * readers must handle null.
 */
package app.welvimex.state;

import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.LatestAvailabilityModel;

import app.rail.delivery.ElviRiaOptionsResponse;

public final class ItsoSessionHolder {
    public static final int LIMIT = 8;

    public static final ItsoSessionHolder INSTANCE = new ItsoSessionHolder();

    private ItsoSessionHolder() {
    }

    public static ITSOSmartcardReturnData itsoSmartcardReturnData = null;

    public static ElviRiaOptionsResponse itsoSession = null;

    public static LatestAvailabilityModel latestAvailability = null;

}

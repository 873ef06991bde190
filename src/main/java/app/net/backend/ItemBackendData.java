/*
 * Binds SingleBackendData to a ConfirmRefundData payload; it has no members of its own.
 */
package app.net.backend;

import com.selridex.net.models.SingleBackendData;

public final class ItemBackendData extends SingleBackendData<ConfirmRefundData> {
}

package app.net.backend;

import com.selridex.app.model.backend.SingleBackendData;

/**
 * Fixes the payload type of the shared wrapper to ConfirmRefundData.
 */
public final class ItemBackendData extends SingleBackendData<ConfirmRefundData> {
}

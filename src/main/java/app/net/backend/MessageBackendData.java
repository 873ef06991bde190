/*
 * Binds SingleBackendData to a RefundResponseData payload; it has no members of its own.
 */
package app.net.backend;

import com.selridex.net.models.SingleBackendData;

public final class MessageBackendData extends SingleBackendData<RefundResponseData> {

}

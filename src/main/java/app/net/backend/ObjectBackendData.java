package app.net.backend;

import com.selridex.app.model.backend.SingleBackendData;

/**
 * Binds the payload type to Object, so callers get no typed data.
 */
public final class ObjectBackendData extends SingleBackendData<Object> {
}

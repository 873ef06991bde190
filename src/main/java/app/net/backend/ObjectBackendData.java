/*
 * Binds SingleBackendData to an untyped Object payload; it has no members of its own.
 */
package app.net.backend;

import com.selridex.net.models.SingleBackendData;

public final class ObjectBackendData extends SingleBackendData<Object> {
}

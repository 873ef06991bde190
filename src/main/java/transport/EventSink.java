/*
 * Accepts an event for a transport context and reports the outcome through a callback.
 */
package transport;

import callbacks.TransportCallback;
import runtime.EventPayload;
import runtime.TransportContext;

public interface EventSink {
  void send(TransportContext transportContext, EventPayload event, TransportCallback callback);
}

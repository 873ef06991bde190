/*
 * Module method that returns a new DefaultDispatcher built from the context, event store and
 * uploader.
 */
package transport;

import android.content.Context;
import persistence.EventStore;
import scheduling.DefaultDispatcher;
import scheduling.Dispatcher;
import scheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class TransportModule {

  static Dispatcher provideDispatcher(Context context, EventStore eventStore, Uploader uploader, Clock clock) {
    return new DefaultDispatcher(context, eventStore, uploader);
  }
}

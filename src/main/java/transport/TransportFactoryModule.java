/*
 * Module method that builds an Uploader from a clock through Uploader.create.
 */
package transport;

import scheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class TransportFactoryModule {
  static Uploader provideTransportFactory(Clock clock) {
    return Uploader.create(clock);
  }
}

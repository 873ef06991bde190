/*
 * Dagger factory for DeliveryStore. Each get() takes a DeliveryStoreHolder from the stored
 * provider, passes it to deliveryStore on the FullTerms module, and returns the store that call
 * produces.
 */
package elviria.di;

import app.elviria.store.DeliveryStore;
import app.elviria.store.DeliveryStoreHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreProvider implements Factory<DeliveryStore> {
  private final FullTerms module;

  /**
   * Source of the holder argument; it is read once per get() and never at construction.
   */
  private final Provider<DeliveryStoreHolder> containerProvider;

  public StoreProvider(FullTerms module,
      Provider<DeliveryStoreHolder> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public DeliveryStore get() {
    return provideInstance(module, containerProvider);
  }

  public static StoreProvider create(FullTerms module,
      Provider<DeliveryStoreHolder> containerProvider) {
    return new StoreProvider(module, containerProvider);
  }

  public static DeliveryStore provideInstance(FullTerms module,
      Provider<DeliveryStoreHolder> containerProvider) {
    return provideDeliveryStore(module, containerProvider.get());
  }

  public static DeliveryStore provideDeliveryStore(FullTerms instance,
      DeliveryStoreHolder container) {
    // A null store throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.deliveryStore(container),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

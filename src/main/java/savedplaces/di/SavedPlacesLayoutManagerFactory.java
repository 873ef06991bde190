/*
 * Dagger factory supplying the saved places RecyclerView.LayoutManager through
 * SavedPlacesModule.provideLayoutManager, which builds a new four-column vertical
 * GridLayoutManager on the module's activity each time.
 */
package savedplaces.di;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final SavedPlacesModule module;

  public SavedPlacesLayoutManagerFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return proxyProvideLayoutManager(module);
  }

  public static SavedPlacesLayoutManagerFactory create(SavedPlacesModule module) {
    return new SavedPlacesLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(SavedPlacesModule instance) {
    return provideLayoutManager(instance);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(SavedPlacesModule instance) {
    // The module returns a freshly constructed manager, so this null check does not fire for it.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

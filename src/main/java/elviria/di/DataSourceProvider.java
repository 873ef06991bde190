/*
 * Dagger factory for ElviRiaPresenterView. get() pulls an ElviRiaPresenter from the stored
 * provider, passes it to elviRiaView on the FullTerms module, and returns the view the module
 * builds.
 */
package elviria.di;

import app.elviria.ElviRiaPresenter;
import app.elviria.ElviRiaPresenterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceProvider implements Factory<ElviRiaPresenterView> {
  private final FullTerms module;

  private final Provider<ElviRiaPresenter> acceptorProvider;

  public DataSourceProvider(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    this.module = module;
    this.acceptorProvider = acceptorProvider;
  }

  @Override
  public ElviRiaPresenterView get() {
    return provideInstance(module, acceptorProvider);
  }

  public static DataSourceProvider create(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    return new DataSourceProvider(module, acceptorProvider);
  }

  public static ElviRiaPresenterView provideInstance(FullTerms module,
      Provider<ElviRiaPresenter> acceptorProvider) {
    // Each call draws a presenter from the provider, so how often a new presenter is made depends
    // on how that provider is bound.
    return provideElviRiaView(module, acceptorProvider.get());
  }

  public static ElviRiaPresenterView provideElviRiaView(FullTerms instance,
      ElviRiaPresenter presenter) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.elviRiaView(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

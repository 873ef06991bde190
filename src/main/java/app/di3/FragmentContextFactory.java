/*
 * Supplies the Context of the WalletFragment held by FragmentModule, resolving it through
 * provideContext and proxyProvideContext on each get().
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FragmentContextFactory create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }

  public static Context provideContext(FragmentModule instance) {
    return proxyProvideContext(instance);
  }

  public static Context proxyProvideContext(FragmentModule instance) {
    // Fragment.getContext() returns null while the fragment is not attached to a host. So this
    // check throws NullPointerException with this message if injection runs before attachment.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory supplying an AmendmentOptionsReducer from
 * RefundOptionsModule.provideRefundOptionsState with no other inputs; get(), proxyProvideRouter
 * and provideRouter form a straight chain to that one module call.
 */
package refund.di;

import app.refunds.options.AmendmentOptionsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundRouterFactory implements Factory<AmendmentOptionsReducer> {
  private final RefundOptionsModule module;

  public RefundRouterFactory(RefundOptionsModule module) {
    this.module = module;
  }

  @Override
  public AmendmentOptionsReducer get() {
    return proxyProvideRouter(module);
  }

  public static RefundRouterFactory create(RefundOptionsModule module) {
    return new RefundRouterFactory(module);
  }

  public static AmendmentOptionsReducer proxyProvideRouter(RefundOptionsModule instance) {
    return provideRouter(instance);
  }

  public static AmendmentOptionsReducer provideRouter(RefundOptionsModule instance) {
    // A null from the module makes this throw NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideRefundOptionsState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

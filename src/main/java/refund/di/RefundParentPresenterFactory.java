/*
 * Dagger factory that supplies a RefundsParentView by calling provideParentController on the
 * RefundOptionsModule it was built with; no other inputs are needed, and each get() asks the
 * module again.
 */
package refund.di;

import com.selridex.feature.refunds.parent.RefundsParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundParentPresenterFactory implements Factory<RefundsParentView> {
  private final RefundOptionsModule module;

  public RefundParentPresenterFactory(RefundOptionsModule module) {
    this.module = module;
  }

  @Override
  public RefundsParentView get() {
    return proxyProvideRefundParentPresenter(module);
  }

  public static RefundParentPresenterFactory create(RefundOptionsModule module) {
    return new RefundParentPresenterFactory(module);
  }

  public static RefundsParentView proxyProvideRefundParentPresenter(RefundOptionsModule instance) {
    return provideRefundParentPresenter(instance);
  }

  public static RefundsParentView provideRefundParentPresenter(RefundOptionsModule instance) {
    // A null from the module throws NullPointerException with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that builds a RefundOptionsView by resolving an AmendmentOptionsViewModel from
 * its provider and passing it to RefundOptionsModule.providePresenter. get() runs the two static
 * helpers in order, and those helpers let the same steps run without a factory instance.
 */
package refund.di;

import javax.inject.Provider;
import app.refunds.options.AmendmentOptionsViewModel;

import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundOptionsPresenterFactory implements Factory<RefundOptionsView> {
  private final RefundOptionsModule module;

  private final Provider<AmendmentOptionsViewModel> viewModelProvider;

  public RefundOptionsPresenterFactory(
      RefundOptionsModule module, Provider<AmendmentOptionsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RefundOptionsView get() {
    return proxyProvideRefundOptionsPresenter(module, viewModelProvider);
  }

  public static RefundOptionsPresenterFactory create(
      RefundOptionsModule module, Provider<AmendmentOptionsViewModel> viewModelProvider) {
    return new RefundOptionsPresenterFactory(module, viewModelProvider);
  }

  public static RefundOptionsView proxyProvideRefundOptionsPresenter(
      RefundOptionsModule instance, Provider<AmendmentOptionsViewModel> viewModelProvider) {
    // The provider is asked for a view model on every call, before the module method runs.
    return provideRefundOptionsPresenter(instance, viewModelProvider.get());
  }

  public static RefundOptionsView provideRefundOptionsPresenter(
      RefundOptionsModule instance, AmendmentOptionsViewModel viewModelProvider) {
    // A null from providePresenter makes checkNotNull throw NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.providePresenter(viewModelProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

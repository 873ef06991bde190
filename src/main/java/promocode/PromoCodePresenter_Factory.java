/*
 * Creates a PromoCodePresenter for Dagger from an activity and a confirmation callback, reading
 * both providers anew and making a new presenter on each get.
 */
package promocode;

import androidx.appcompat.app.AppCompatActivity;

import app.confirmation.ConfirmationCallback;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromoCodePresenter_Factory implements Factory<PromoCodePresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ConfirmationCallback> navigatorProvider;

  public PromoCodePresenter_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ConfirmationCallback> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static PromoCodePresenter_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ConfirmationCallback> navigatorProvider) {
    return new PromoCodePresenter_Factory(activityProvider, navigatorProvider);
  }

  public static PromoCodePresenter newInstance(
      Provider<AppCompatActivity> activityProvider,
      Provider<ConfirmationCallback> navigatorProvider) {
    // The activity is read before the navigator, matching the constructor's argument order.
    // Neither value is checked for null here.
    return new PromoCodePresenter(activityProvider.get(), navigatorProvider.get());
  }

  @Override
  public PromoCodePresenter get() {
    return newInstance(activityProvider, navigatorProvider);
  }
}

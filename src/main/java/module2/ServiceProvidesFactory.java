/*
 * Hands a ChangePasswordPresenter to PresenterModule.provideAnalyticsScreen and returns its
 * ChangePasswordPresenterView; Preconditions.checkNotNull throws with the shown message when that
 * is null.
 */
package module2;

import app.changepassword.presenter.ChangePasswordPresenter;
import app.changepassword.presenter.ChangePasswordPresenterView;

public abstract class ServiceProvidesFactory implements dagger.internal.Factory<ChangePasswordPresenterView> {
    public static ChangePasswordPresenterView provideService(PresenterModule instance, ChangePasswordPresenter presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAnalyticsScreen(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

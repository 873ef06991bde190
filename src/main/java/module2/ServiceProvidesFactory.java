package module2;

import app.changepassword.presenter.ChangePasswordPresenter;
import app.changepassword.presenter.ChangePasswordPresenterView;

public final class ServiceProvidesFactory implements v60.d_2<ChangePasswordPresenterView> {
    public static ChangePasswordPresenterView provideService(PresenterModule instance, ChangePasswordPresenter presenter) {
        return v60.g_2.c(instance.provideAnalyticsScreen(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

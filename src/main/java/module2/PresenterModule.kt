/*
 * Dagger module that answers requests for ChangePasswordPresenterView with the injected
 * ChangePasswordPresenter instance.
 */
package module2

import app.changepassword.presenter.ChangePasswordPresenter
import app.changepassword.presenter.ChangePasswordPresenterView
import dagger.Module
import dagger.Provides

@Module
class PresenterModule {

  @Provides
  fun provideAnalyticsScreen(presenter: ChangePasswordPresenter): ChangePasswordPresenterView =
      presenter
}

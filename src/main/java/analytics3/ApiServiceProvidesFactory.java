/*
 * Returns the DialogPresenterView that AnalyticsModule.provideNectarScreen builds from a
 * NectarCardPresenter; Preconditions.checkNotNull throws with the shown message if that result is
 * null.
 */
package analytics3;

import app.dialog.presenter.DialogPresenterView;
import app.dialog.presenter.NectarCardPresenter;

public abstract class ApiServiceProvidesFactory implements dagger.internal.Factory<DialogPresenterView> {
    public static DialogPresenterView provideDialogPresenter(AnalyticsModule instance, NectarCardPresenter cardPresenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideNectarScreen(cardPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}

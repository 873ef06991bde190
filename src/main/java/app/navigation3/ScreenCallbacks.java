/*
 * Callbacks a created screen offers: toggling progress and content, showing messages and errors,
 * and saving state.
 */
package app.navigation3;

import android.os.Bundle;

public interface ScreenCallbacks extends ViewCreatedListener {
    void setProgressVisible(boolean show);

    void setErrorMessage(int errorMessageResId);

    void onSaveInstanceState(Bundle outState);

    void setContentVisible(boolean show);

    void showMessage(int messageResId);
}

/*
 * Contract for a details screen that also receives view-created callbacks. It fills content from a
 * binding and arguments, toggles loading, sets its title, refreshes, and exposes its content,
 * error, loading and title views.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.navigation3.ViewCreatedListener;

import androidx.viewbinding.ViewBinding;

public interface DetailsView extends ViewCreatedListener
{
    void showDetails(ViewBinding binding, Bundle arguments);

    void setLoading(boolean isLoading);

    void setTitleResource(int resId);

    void refresh();

    // Accessors

    View getContentView();

    View getErrorView();

    View getLoadingView();

    TextView getTitleView();
}

/*
 * Provides a ReorderPresenter wired both ways: the presenter gets the activity, and the
 * presentation gets the presenter, a vertical LinearLayoutManager and a new adapter.
 */
package reordermodule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.reorder.controller.ReorderActivity;
import com.selridex.reorder.ui.ReorderAdapter;
import com.selridex.reorder.ui.ReorderPresentationImp;

import dagger.Module;
import dagger.Provides;
import reorderpresenter.ReorderPresenter;

/**
 * Bindings of a reorder screen: its presenter, joined to the screen and to the draggable list.
 */
@Module
public class ReorderModule {

    private final ReorderActivity activity;

    public ReorderModule(ReorderActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ReorderPresenter providePresenter() {
        ReorderPresenter presenter = new ReorderPresenter(activity);
        // The presentation is built after the presenter because it needs it; each providePresenter
        // call builds a new pair.
        presenter.setView(new ReorderPresentationImp(presenter, new LinearLayoutManager(activity), new ReorderAdapter()));
        return presenter;
    }
}

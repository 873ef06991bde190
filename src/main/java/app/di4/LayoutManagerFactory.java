/*
 * Supplies a RecyclerView.LayoutManager from ActivityModule's createLayoutManager. Only the module
 * is kept, so each get asks the module again, and whether a fresh instance comes back depends on
 * that method.
 */
package app.di4;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final ActivityModule module;

    public LayoutManagerFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static LayoutManagerFactory create(ActivityModule activityModule) {
        return new LayoutManagerFactory(activityModule);
    }

    public static RecyclerView.LayoutManager provideInstance(ActivityModule activityModule) {
        return provideLayoutManager(activityModule);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(ActivityModule activityModule) {
        // A LayoutManager can be attached to only one RecyclerView, so one result must not serve
        // two lists. A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(activityModule.createLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return provideInstance(this.module);
    }
}

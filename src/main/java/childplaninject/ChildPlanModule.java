/*
 * Every provider reads from the one fragment passed in. providePresenter returns the
 * TicketsPresenter it is given, typed as its TicketsView.
 */
package childplaninject;

import androidx.fragment.app.FragmentManager;

import app.planning.child.ChildPlanFragment;
import app.planning.child.ChildResultListener;
import flavour.TicketsPresenter;
import flavour.TicketsView;

/**
 * Binds the tickets host screen: the fragment takes the results of its pages, its child fragment
 * manager holds the pages, and the tickets presenter drives them.
 */
public class ChildPlanModule {

    private final ChildPlanFragment fragment;

    public ChildPlanModule(ChildPlanFragment fragment) {
        this.fragment = fragment;
    }

    public ChildResultListener provideResultListener() {
        return fragment;
    }

    public FragmentManager provideFragmentManager() {
        // getChildFragmentManager throws IllegalStateException when the fragment has no host, so
        // this must be called while the fragment is attached.
        return fragment.getChildFragmentManager();
    }

    public TicketsView providePresenter(TicketsPresenter presenter) {
        return presenter;
    }
}

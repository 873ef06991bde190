/*
 * Hosts a tickets screen whose behaviour lives in an injected TicketsView presenter. The fragment
 * forwards back presses, hidden-state changes, view creation and tab reloads to that presenter.
 * The view binding exists only between onCreateView and onDestroyView. On each resume the fragment
 * stores its context in AppHelper.currentContext and calls requestLogout. Titles sent back through
 * deliverValue become the parent fragment's current tag, so the parent must be a
 * BackstackFragment.
 */
package app.planning.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.TicketsBinding;
import app.util3.AppHelper;
import childplaninject.ChildPlanModule;
import com.selridex.app.App;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.controller.BaseFragment;
import flavour.TicketsView;

public class ChildPlanFragment extends BaseFragment implements ChildResultListener,
        BackPressHandler {

    /**
     * Package-visible so ChildPlanFragmentMembersInjector can assign it from outside.
     */
    TicketsView presenter;

    private TicketsBinding binding;

    public static ChildPlanFragment newInstance() {
        return new ChildPlanFragment();
    }

    ///////////////////////////////////////////// LIFE CYCLE /////////////////////////////////////////////

    @Override
    protected void injectDependencies() {
        // Builds a child-plan component bound to this fragment, then injects into it, which fills
        // the presenter.
        App.getInstance().getAppComponent()
                .childPlanComponent(new ChildPlanModule(this))
                .inject(this);
    }

    @Override
    public boolean onBackPressed() {
        // The result comes entirely from the presenter.
        return presenter.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TicketsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the raw hidden flag, so true means the fragment is now hidden.
        presenter.notifyAdapterVisibility(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwrites the shared static context on each resume, so it follows whichever fragment
        // resumed last.
        AppHelper.currentContext = requireContext();
        requestLogout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having set binding; binding.getRoot() is the same view received
        // here.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
    }

    ///////////////////////////////////////////// PLAN RESULT LISTENER /////////////////////////////////////////////

    @Override
    public void deliverValue(String title) {
        ((BackstackFragment) getParentFragment()).setCurrentTag(title);
    }

    public void reloadData() {
        // Reloading means switching the presenter to its my-tickets tab.
        presenter.selectMyTicketsTab();
    }
}

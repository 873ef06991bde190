/*
 * Base for preference screens that set up an optional toolbar and a my-account action. Selecting
 * that action opens the account flow with request code 52. onActivityResult handles the flow's
 * result by logging out and selecting the first tab for action 1, or clearing the selected tab and
 * showing home for action 20. Subclasses supply injectDependencies, which runs in onCreate so the
 * injected fields are filled before the view is built. The result handling relies on the hosting
 * activity being a BaseBottomBarHostActivity and skips that step otherwise.
 */
package com.selridex.app.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import account.AccountService;
import appstate.AccountStateProvider;
import app.config2.ResourceProvider;
import auth.UserSession;
import com.firstgreatwestern.R;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import features.NetworkConnectivity;
import app.rx.SchedulerProvider;
import analytics.AnalyticsTracker;

import java.util.Objects;

import javax.inject.Inject;

public abstract class ToolbarFragment extends PreferenceFragmentCompat {

    /**
     * Filled by ToolbarFragmentInjector. Several names do not match their types; for example
     * configStore holds an AnalyticsTracker and eventTracker holds a NetworkConnectivity.
     */
    @Inject UserSession authManager;
    @Inject retrofit2.Retrofit.Builder retrofit;
    @Inject AccountService database;
    @Inject NetworkConnectivity eventTracker;
    @Inject AccountStateProvider loginState;
    @Inject AnalyticsTracker configStore;
    @Inject PreferencesManager preferencesManager;
    @Inject ResourceProvider userSession;
    @Inject SchedulerProvider navigationHelper;

    /**
     * Set only in openMyAccount, to the AuthFragment it adds.
     */
    AccountScreenNavigator accountNavigator;

    protected abstract void injectDependencies();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 52 is the request code passed to goToMyAccount and goToAccountScreen in this class. A
        // missing action extra reads as 0, which matches no case.
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {

            int action = data.getIntExtra("action", 0);

            switch (action) {
                case 1:
                    // Log the user out and go back to the first tab
                    authManager.logout();
                    // The pending ticket flag is set only if the user still counts as logged in
                    // after logout.
                    if (loginState.isLoggedIn()) {
                        BaseBottomBarHostActivity.ticketDataPending = true;
                    }
                    if(getActivity() != null) {
                        if (getActivity() instanceof BaseBottomBarHostActivity) {
                            ((BaseBottomBarHostActivity) getActivity()).selectTabOne();
                        }
                    }

                    break;
                case 20:
                    // Clear the selected tab and show the home screen
                    if (loginState.isLoggedIn()) {
                        BaseBottomBarHostActivity.ticketDataPending = true;
                    }
                    // -1 clears the stored tab selection before home is shown.
                    BottomBarHostActivity.selectedTabIndex = -1;
                    // instanceof is false for a null activity, so no separate null check is needed
                    // here.
                    if (getActivity() instanceof BaseBottomBarHostActivity) {
                        ((BaseBottomBarHostActivity) getActivity()).showHome();
                    }
                    break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super so the injected fields are ready before any view callback.
        injectDependencies();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates only when the item is not already present, so repeated calls or a shared menu
        // do not add a duplicate.
        if (menu.findItem(R.id.my_account) == null) {
            inflater.inflate(R.menu.menu_toolbar_actions, menu);
        }
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the view gets its
        // own listener that opens the account screen.
        View view = menu.findItem(R.id.my_account).getActionView();
        if (view != null) {
            view.setOnClickListener((clickedView) -> openMyAccount(clickedView));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any other item is left to the default handling.
        if (item.getItemId() != R.id.my_account) {
            return super.onOptionsItemSelected(item);
        }

        AuthFragment authFragment = new AuthFragment();

        // Starts the account flow with request code 52 and consumes the selection.
        authFragment.goToMyAccount(52);
        return true;
    }

    private void openMyAccount(View view) {
        AuthFragment accountFragment = new AuthFragment();

        // The fragment is added (at once, so it is attached) before its callbacks are set and navigation starts.
        getParentFragmentManager().beginTransaction().add(R.id.fragmentContainer, accountFragment, "BASE_CHILD").commitNowAllowingStateLoss();
        // The new fragment serves as its own web callback and as the navigator that starts the
        // account screen. The fragment is tagged BASE_CHILD.
        accountFragment.setWebCallBack2(accountFragment);
        accountNavigator = accountFragment;
        accountNavigator.goToAccountScreen(52);

    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is optional; the action bar and options menu are set up only when the layout
        // contains one.
        final Toolbar toolbar = view.findViewById(R.id.toolbar);

        if(toolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            // requireNonNull throws if the activity has no action bar, which setSupportActionBar
            // has just set.
            Objects.requireNonNull(actionBar).setTitle("");
            toolbar.setTitle("");
            setHasOptionsMenu(true);
        }
    }
}

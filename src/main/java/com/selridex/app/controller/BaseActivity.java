/*
 * Base activity that fixes the start-up order for every screen: injection runs first, then the
 * framework's onCreate, then the launch position and the saved tab tag are read. The insets
 * listener is set only after the subclass has set its content. The tab methods share
 * currentParentFragmentTag, which names the one root shown and survives recreation through the
 * saved state.
 */
package com.selridex.app.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.firstgreatwestern.R;
import com.selridex.net.models.UserFriendlyException;

import app.dialog.BrowserLauncher;
import app.dialog.DialogsKt;
import app.feedback.ApptentiveWrapper;
import marketing.MarketingCloudSdkWrapper;
import app.util3.CrashReporter;

/**
 * Base of the app's screens: runs the screen's injection (initContent) before the activity is
 * created, keeps content clear of the system bars, shows user-friendly errors and swaps the tab
 * root fragments of a host screen in its container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    CrashReporter crashReporter;
    BrowserLauncher intentUtils;
    ApptentiveWrapper apptentiveTracking;
    MarketingCloudSdkWrapper marketingCloudSdkWrapper;

    /**
     * Tag of the tab root fragment shown in the container; the other roots are hidden.
     */
    protected String currentParentFragmentTag;

    /**
     * Where the screen was opened from (extra "position"): handed on to a demo page and back to
     * the caller in the result.
     */
    protected int position;

    /**
     * Injects the screen's dependencies; runs before onCreate's body uses them.
     */
    protected abstract void initContent();

    /**
     * Pads the content view by the system bar insets. Screens that draw behind the bars override
     * it.
     */
    protected void applyWindowInsets() {
        // Runs from onPostCreate, after the subclass's onCreate has set the content, so the
        // content view exists here.
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // This padding replaces any padding the content view had, and the insets are returned
            // unconsumed so child views still receive them.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are set before anything it starts,
        // such as restoring saved fragments, can use them.
        initContent();
        super.onCreate(savedInstanceState);
        // A missing extra gives position 0.
        position = getIntent().getIntExtra("position", 0);
        if (savedInstanceState != null) {
            // Restoring the tag lets the next tab switch hide the root that was restored with the
            // activity.
            currentParentFragmentTag = savedInstanceState.getString("current_parent_fragment_tag");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyWindowInsets();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_parent_fragment_tag", currentParentFragmentTag);
    }

    /**
     * The result handed back to the caller; it carries the screen's position.
     */
    protected Intent createResultIntent() {
        return new Intent().putExtra("position", position);
    }

    public String currentFragmentTag() {
        return currentParentFragmentTag;
    }

    public void showUserFriendlyError(UserFriendlyException error) {
        DialogsKt.showError(this, error);
    }

    /**
     * Shows a tab root in the container: the root is reused when it was added before, the root
     * shown so far is hidden.
     */
    public void openTabFragment(Fragment fragment, boolean animate) {
        showTabFragment(fragment, animate, false);
    }

    /**
     * Like openTabFragment; with recreate, an earlier root of the same tab is replaced by the new
     * one so that its content controller starts again.
     */
    public void loadTabContentControllerFragment(Fragment fragment, boolean animate, boolean recreate) {
        showTabFragment(fragment, animate, recreate);
    }

    private void showTabFragment(Fragment fragment, boolean animate, boolean recreate) {
        FragmentManager manager = getSupportFragmentManager();
        // The class name is the tag, so the container holds at most one root per fragment class,
        // and a new instance of a class already added is dropped unless recreate is set.
        String tag = fragment.getClass().getName();
        Fragment existing = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300);
        }
        // Example: with A current, showing B hides A; showing A again then hides B and shows the A
        // added before. Showing the current root again hides nothing.
        if (currentParentFragmentTag != null && !currentParentFragmentTag.equals(tag)) {
            Fragment current = manager.findFragmentByTag(currentParentFragmentTag);
            if (current != null) {
                transaction.hide(current);
            }
        }
        if (existing != null && recreate) {
            transaction.remove(existing);
            existing = null;
        }
        if (existing == null) {
            transaction.add(R.id.container, fragment, tag);
        } else {
            transaction.show(existing);
        }
        // The tag is updated before the commit, so it names the new root even while the
        // transaction is pending.
        currentParentFragmentTag = tag;
        // commitAllowingStateLoss lets a switch happen after the state is saved; in that case the
        // switch may be missing from the restored state.
        transaction.commitAllowingStateLoss();
    }
}

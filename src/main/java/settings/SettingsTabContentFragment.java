/*
 * Tab container that shows SettingsFragment as its first screen. It passes its own "is_modal"
 * argument through and records the child's tag for the inherited back stack tracking.
 */
package settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.firstgreatwestern.R;
import com.selridex.app.controller.BackstackFragment;

import logging.Logger;

public class SettingsTabContentFragment extends BackstackFragment {

    public static SettingsTabContentFragment newInstance(boolean isModal) {
        SettingsTabContentFragment fragment = new SettingsTabContentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_modal", isModal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showInitialScreen() {
        showSettingsContent();
    }

    @Override
    protected void injectDependencies() {
        // Injects nothing and only writes a log line.
        Logger.forTag("SettingsTabContentControllerFragment").log("injectDependencies: ");
    }

    public void showSettingsContent() {
        SettingsFragment fragment = SettingsFragment.newInstance(getArguments().getBoolean("is_modal", false));
        // The tag is the child's class name, the same value used for fragmentTags and for the
        // replace call below.
        currentTag = fragment.getCustomTag();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Enter, exit, pop enter and pop exit all use the 300 fade animations.
        transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        // Adding this replace to the back stack with no name lets a back press undo it.
        transaction.addToBackStack(null);
        fragmentTags.add(fragment.getCustomTag());
        transaction.replace(R.id.fragmentContainer, fragment, fragment.getCustomTag()).commit();
    }
}

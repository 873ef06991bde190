/*
 * Hosts the settings screen as the first entry of the more tab's child fragment back stack.
 */
package more;

import com.firstgreatwestern.R;
import com.selridex.app.controller.BackstackFragment;

import settings.SettingsFragment;

/**
 * Root of the "more" tab: the settings list with its links, in the tab's child back stack.
 */
public class MoreTabContentFragment extends BackstackFragment {

    public static MoreTabContentFragment create() {
        return new MoreTabContentFragment();
    }

    @Override
    protected void showInitialScreen() {
        SettingsFragment fragment = SettingsFragment.newInstance(false);
        // The same tag names the fragment in the transaction and is kept in the inherited tag
        // list.
        currentTag = fragment.getCustomTag();
        fragmentTags.add(currentTag);
        // The transaction is committed on the child fragment manager, so the entry belongs to this
        // tab's stack, not the activity's.
        getChildFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fragmentContainer, fragment, currentTag)
                .commit();
    }

    @Override
    protected void injectDependencies() {
        // The settings screen injects itself.
    }
}

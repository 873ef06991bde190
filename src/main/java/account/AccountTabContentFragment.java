/*
 * Puts a new DirectoryFragment into the tab's child fragment container as the first back-stack
 * entry. It uses the fragment's class name as the tag and records that tag in the inherited
 * currentTag and fragmentTags fields before committing the transaction.
 */
package account;

import com.firstgreatwestern.R;
import com.selridex.app.controller.BackstackFragment;

import app.account.ui.DirectoryFragment;

/**
 * Root of the account tab: the account menu (directory) in the tab's child back stack.
 */
public class AccountTabContentFragment extends BackstackFragment {

    public static AccountTabContentFragment newInstance() {
        return new AccountTabContentFragment();
    }

    @Override
    protected void showInitialScreen() {
        DirectoryFragment fragment = new DirectoryFragment();
        String tag = fragment.getClass().getName();
        currentTag = tag;
        fragmentTags.add(tag);
        // One string serves as both the back-stack entry name and the fragment tag, so the same
        // value works with findFragmentByTag and with popping the back stack by name.
        getChildFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.fragmentContainer, fragment, tag)
                .commit();
    }

    @Override
    protected void injectDependencies() {
        // The account screens inject themselves when attached.
    }
}

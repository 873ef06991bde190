/*
 * Runs a stack of child screens inside R.id.fragmentContainer and keeps fragmentTags in step with
 * the child fragment manager's back stack. Each push (add, replace, reset) uses the fragment's
 * custom tag in three places: as the back stack entry name, as the fragment tag, and as a new last
 * element of fragmentTags. Back presses go to the top child first and pop it only if that child
 * does not consume them. The tag list and currentTag are saved and restored through the instance
 * state bundle. showInitialScreen fills the stack only when the fragment is freshly created.
 */
package com.selridex.app.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

import com.firstgreatwestern.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BackstackFragment extends BaseFragment implements BackPressHandler {

    /**
     * Tags of pushed children in push order, so the last element names the top fragment.
     * onSaveInstanceState casts it to ArrayList, so it must stay an ArrayList.
     */
    protected List<String> fragmentTags = new ArrayList<>();
    /**
     * Tag of the most recently pushed or popped-to child, exposed through getCurrentTag.
     * setCurrentTag changes only this value and leaves fragmentTags alone.
     */
    protected String currentTag;

    /**
     * Runs the screenshot check on the fragment and on its topmost child fragment.
     */
    private void checkScreenshotPolicy(final Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).checkIfScreenshotAllowed();
        }
        // The last fragment in the child manager's list is taken as the topmost child.
        if (fragment.getChildFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            Fragment currentFragment = fragments.get(fragments.size() -1);
            if (currentFragment instanceof BaseFragment) {
                ((BaseFragment) currentFragment).checkIfScreenshotAllowed();
            }
        }
    }

    public void resetToFragment(BaseFragment fragment) {

        // Uses the same fade animations for enter, exit, pop-enter and pop-exit.
        resetToFragmentWithAnimations(fragment, R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);

    }

    /**
     * Pops the child stack first, dropping its top tag, then pushes the new fragment.
     */
    public void resetToFragmentWithAnimations(BaseFragment fragment, int inAnim, int outAnim, int popInAnim, int popOutAnim) {
        currentTag = fragment.getCustomTag();

        // The top tag is dropped only when there is both a back stack entry and a tag, so the list
        // is never shortened below empty. The pop below runs either way. Example: with tags [A,
        // B], resetting to C leaves tags [A, C].
        if (getChildFragmentManager().getBackStackEntryCount() > 0 && !fragmentTags.isEmpty()) {
            fragmentTags.remove(fragmentTags.size() - 1);
        }
        // popBackStack is queued rather than immediate, and the replace transaction commits after
        // it in order. The log line may therefore still list the old fragments.
        getChildFragmentManager().popBackStack();
        Timber.d("backstack %s", getChildFragmentManager().getFragments());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.setCustomAnimations(inAnim, outAnim, popInAnim, popOutAnim);
        transaction.addToBackStack(fragment.getCustomTag());
        fragmentTags.add(fragment.getCustomTag());
        transaction.replace(R.id.fragmentContainer, fragment, fragment.getCustomTag()).commit();
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    @Override
    public boolean onBackPressed() {
        // Example: with tags [A, B] and B not consuming the press, B is removed and popped,
        // currentTag becomes A, and the method returns true. With [A] only, A is popped and the
        // method returns false.
        if (fragmentTags.size() > 0) {
            String fragmentTag = fragmentTags.get(fragmentTags.size() -1);
            // When there are tags but no back stack entries, the press is left unhandled and
            // nothing is changed.
            if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                return false;
            }
            Fragment parentFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
            // The top child gets the first chance to handle the press; if it consumes it, nothing
            // is popped.
            if (parentFragment != null && parentFragment instanceof BackPressHandler) {
                if (((BackPressHandler)parentFragment).onBackPressed()) {
                    return true;
                }
            }


            fragmentTags.remove(fragmentTag);

            getChildFragmentManager().popBackStack();
            BaseFragment.hideKeyboard(getActivity());
            if (fragmentTags.size() > 0) {
                this.currentTag = fragmentTags.get(fragmentTags.size() -1);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the tag list and current tag come back from the bundle written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            fragmentTags = savedInstanceState.getStringArrayList("fragment_tags");
            currentTag = savedInstanceState.getString("current_fragment_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Returns early while not added, so the child manager is queried only while attached.
        if (!isAdded()) {
            return;
        }
        // The hidden change is forwarded only to the top child, and the screenshot check runs only
        // when the fragment is being shown.
        if (fragmentTags.size() > 0) {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size() -1));

            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
                if (!hidden) {
                    checkScreenshotPolicy(fragment);
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("fragment_tags", (ArrayList<String>) fragmentTags);
        outState.putString("current_fragment_tag", currentTag);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child manager restores its own fragments, so the initial screen is
        // pushed only on a fresh start.
        if (savedInstanceState == null) {
            showInitialScreen();
        }
    }

    protected abstract void showInitialScreen();

    public void addFragment(BaseFragment fragment) {

        addFragmentWithAnimations(fragment, R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);

    }

    /**
     * Unlike replace, add leaves the earlier children in the container beneath the new one.
     */
    public void addFragmentWithAnimations(BaseFragment fragment, int inAnim, int outAnim, int popInAnim, int popOutAnim) {
        Timber.d("add fragment backstack %s", getChildFragmentManager().getFragments());
        currentTag = fragment.getCustomTag();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //Add a new fragment on top of backstack
        transaction.setCustomAnimations(inAnim, outAnim, popInAnim, popOutAnim);
        transaction.addToBackStack(fragment.getCustomTag());
        fragmentTags.add(fragment.getCustomTag());
        transaction.add(R.id.fragmentContainer, fragment, fragment.getCustomTag()).commit();
    }

    public String getCurrentTag() {
        return currentTag;
    }

    protected boolean hasFragment(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        return fragment != null;
    }

    /**
     * Pushes the fragment with the default fades, replacing the visible child without popping
     * anything, so the stack and fragmentTags both grow by one.
     */
    public void replaceFragment(BaseFragment fragment) {

        currentTag = fragment.getCustomTag();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        //Add a new fragment on top of backstack
        transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        transaction.addToBackStack(fragment.getCustomTag());
        fragmentTags.add(fragment.getCustomTag());
        transaction.replace(R.id.fragmentContainer, fragment, fragment.getCustomTag()).commit();
    }

    public void popBackStackTo(String fragmentTag) {
        // Flag 0 keeps the named entry and pops only those above it. Example: with tags [A, B, C],
        // popBackStackTo("A") leaves [A] and currentTag A. An unknown tag leaves the list and
        // currentTag unchanged.
        getChildFragmentManager().popBackStack(fragmentTag, 0);
        int index = fragmentTags.lastIndexOf(fragmentTag);
        if (index >= 0) {
            fragmentTags.subList(index + 1, fragmentTags.size()).clear();
            currentTag = fragmentTag;
        }
    }
}

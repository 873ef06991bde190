/*
 * Routes back presses in an activity hosting the review-your-order flow. The whole fragment tree
 * is searched for the card-selection fragment, then for the review fragment, and the first one
 * found gets the press with no further handling. Otherwise the fragment tagged
 * currentParentFragmentTag gets it if it is a visible BackPressHandler other than the
 * card-selection fragment. Presses it does not consume go to the default handling.
 */
package com.selridex.app.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment;

import java.util.List;

public abstract class ReviewOrderActivity extends BaseActivity {


    public static <T extends Fragment> T findFragmentOfType(FragmentManager talkativeManager, Class<T> tClass) {
        // Traversal order - preorder, NLR - nodes, left tree, right tree
        List<Fragment> fragmentList = talkativeManager.getFragments();
        for (Fragment f : fragmentList) {
            // Null and unattached fragments are skipped together with their whole subtrees.
            if(f !=null && f.isAdded()){
                if (tClass.isInstance(f)) {
                    return tClass.cast(f);
                }
                // Searches a fragment's children before moving to the next sibling, so the first
                // match in that order is returned, or null if the tree has none.
                Fragment found = findFragmentOfType(f.getChildFragmentManager(), tClass);
                if (found != null ) {
                    return (T)found;
                }
            }

        }
        return null;
    }
    @Override
    public void onBackPressed() {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        ReviewAndPayCardSelectionSilverFragment cardSelectionSilverFragment = findFragmentOfType( getSupportFragmentManager(),ReviewAndPayCardSelectionSilverFragment.class);
        // Both lookups walk the full tree before either result is checked, and the card-selection
        // fragment takes priority when both exist.
        ReviewYourOrderFragment reviewFragment = findFragmentOfType( getSupportFragmentManager(),ReviewYourOrderFragment.class);
        if (cardSelectionSilverFragment != null) {
            cardSelectionSilverFragment.onBackPressed();
            return;
        } else if(reviewFragment != null) {
            reviewFragment.onBackPressed();
            return;
        }
        if (fragments != null) {
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentParentFragmentTag);
            // Back not consumed by a shown parent handler, or with none, goes on to super.
            if (fragment instanceof BackPressHandler && !fragment.isHidden()
                    && !(fragment instanceof ReviewAndPayCardSelectionSilverFragment)) {
                // Only consumed presses are recorded by the feedback tracker.
                if (((BackPressHandler) fragment).onBackPressed()) {
                    apptentiveTracking.trackBackPress();
                    return;
                }
            }
            super.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }
}

/*
 * Binds the activity_onboarding layout: a RelativeLayout root holding a ViewPager, a dot page
 * indicator, a skip text and a navigation container. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates the tree and passes it to bind. bind looks up
 * the four children and returns them in one instance, or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout onBoardingNavigationContainer;

    public final TextView onBoardingSkipTxt;

    /**
     * Its type comes from an imported indicator library, and bind casts the found view to it, so
     * the layout must declare this type or a subclass.
     */
    public final WormDotsIndicator pageIndicatorView;

    public final ViewPager viewPager;

    private OnboardingBinding(RelativeLayout rootView,
            RelativeLayout onBoardingNavigationContainer, TextView onBoardingSkipTxt,
            WormDotsIndicator pageIndicatorView, ViewPager viewPager) {
        this.rootView = rootView;
        this.onBoardingNavigationContainer = onBoardingNavigationContainer;
        this.onBoardingSkipTxt = onBoardingSkipTxt;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Searches for the navigation container, skip text, page indicator and pager in that order.
     * The first null breaks out carrying its id, so only that view is named even if later ones are
     * absent too. Example: a layout lacking both pageIndicatorView and viewPager reports
     * pageIndicatorView alone.
     */
    public static OnboardingBinding bind(View rootView) {
        // Leaves the block for the error below as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.onBoardingNavigationContainer;
            RelativeLayout onBoardingNavigationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (onBoardingNavigationContainer == null) {
                break missingId;
            }

            id = R.id.onBoardingSkipTxt;
            TextView onBoardingSkipTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (onBoardingSkipTxt == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            WormDotsIndicator pageIndicatorView = (WormDotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new OnboardingBinding((RelativeLayout) rootView, onBoardingNavigationContainer,
                    onBoardingSkipTxt, pageIndicatorView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root is neither attached nor given layout parameters from a parent.
     * Passing attachToParent as false avoids calling addView on null.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

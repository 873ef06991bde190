/*
 * Binds the onboarding screen's pager, skip text, dot indicator and navigation container into an
 * OnboardingPresentationImp. The skip text also gets a debounced click listener that calls
 * onSkipClicked. That view is kept in skipView so unbind can remove the listener after nulling the
 * target's fields. A second unbind throws.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class OnboardingPresentationImp_ViewBinding implements Unbinder {

    private OnboardingPresentationImp target;

    /**
     * Holds the skip view only so unbind can detach its listener.
     */
    private View skipView;

    public OnboardingPresentationImp_ViewBinding(final OnboardingPresentationImp target, final View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // A single lookup serves both the mSkip field and the click handler, so both rely on one
        // id.
        View view = Utils.findRequiredView(source, R.id.onBoardingSkipTxt, "field 'mSkip' and method 'onSkipClicked'");
        target.mSkip = Utils.castView(view, R.id.onBoardingSkipTxt, "field 'mSkip'", TextView.class);
        skipView = view;
        // Debouncing drops repeat taps that arrive before its reset, so the navigator sees a
        // single onSkip per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View seelctctedView) {
                target.onSkipClicked();
            }
        });
        target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'", WormDotsIndicator.class);
        target.navigationContainer = Utils.findRequiredView(source, R.id.onBoardingNavigationContainer, "field 'navigationContainer'");
    }

    @Override
    public void unbind() {
        final OnboardingPresentationImp target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewPager = null;
        target.mSkip = null;
        target.mPageIndicatorView = null;
        target.navigationContainer = null;

        // Removes the listener, which captures the target, from the view.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}

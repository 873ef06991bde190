/*
 * Drives an onboarding slide pager and passes the user's progress to an OnboardingNavigator.
 * onViewCreated binds the annotated views, gives the adapter to the ViewPager, registers this
 * object for page changes and links the dot indicator. showSlides loads the adapter and handles
 * page 0, or ends onboarding at once when there are no slides. Each selected page toggles the
 * navigation container and reports its position. The skip text and the final slide's action button
 * also report to the navigator. onViewCreated must run before the other methods, because they use
 * the bound views.
 */
package com.selridex.onboarding.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;

import navigation.OnboardingNavigator;
import onboarding.OnboardingView;

public class OnboardingPresentationImp implements OnboardingView, ViewPager.OnPageChangeListener, WalkThroughFinalOnboardingSlide.OnClickListener {

    private final Context context;

    private final OnboardingPagerAdapter adapter;

    private final OnboardingNavigator navigator;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.onBoardingSkipTxt)
    TextView mSkip;

    @BindView(R.id.pageIndicatorView)
    WormDotsIndicator mPageIndicatorView;

    @BindView(R.id.onBoardingNavigationContainer)
    View navigationContainer;

    public OnboardingPresentationImp(Context context, OnboardingPagerAdapter adapter, OnboardingNavigator navigator) {
        this.context = context;
        this.adapter = adapter;
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the @BindView fields from view; the pager, indicator and container below are null
        // until this runs.
        ButterKnife.bind(this, view);

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // Runs after setAdapter so the indicator is linked to a pager that already has its pages.
        mPageIndicatorView.setViewPager(mViewPager);
    }

    @Override
    public WalkThroughFinalOnboardingSlide.OnClickListener getClickListener() {
        // Returning this makes the final slide's action button call onActionButtonClick here.
        return this;
    }

    @Override
    public void goToLastPage() {
        // The last index is count minus one: with 4 pages the pager scrolls smoothly to index 3.
        final int pagesCount = adapter.getCount();

        mViewPager.setCurrentItem(pagesCount - 1, true);
    }

    @Override
    public void onPageSelected(int position) {
        // On the last page the bottom navigation is hidden, which leaves that slide's own action
        // button to finish onboarding.
        if (adapter.isLastPage(position)) {
            navigationContainer.setVisibility(View.GONE);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);
        }

        navigator.onPageChanged(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Not using this
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Not using this
    }

    @Override
    public void showSlides(List<BaseOnboardingSlide> slides) {
        if (!slides.isEmpty()) {
            adapter.setSlides(slides);
            // Called directly so page 0 gets the same container visibility and navigator report
            // that a swipe would give.
            onPageSelected(0);
        } else {
            // An empty list skips the pager and ends onboarding right away.
            navigator.onOnboardingFinished();
        }
    }

    @OnClick(R.id.onBoardingSkipTxt)
    public void onSkipClicked() {
        navigator.onSkip();
    }

    @Override
    public void onActionButtonClick() {
        navigator.onOnboardingFinished();
    }
}

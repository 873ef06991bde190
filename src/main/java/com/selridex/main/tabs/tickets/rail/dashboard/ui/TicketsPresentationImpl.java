/*
 * Drives the tickets screen by binding its views and attaching the pager adapter. It then either
 * shows a title-only toolbar or links the tab strip to the pager. Each page change reports the new
 * tab's name to the TicketsListener and tells that fragment it is shown. Back presses, switching
 * to the second page and enabling paging all act on the page the pager currently shows, so
 * onViewCreated must run before any of them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.ui;

import refresh.RefreshableFragment;

import tickets.TicketsPagerAdapter;
import tickets.TicketsPresentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.controller.BottomBarHostActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

import app.config2.FlavourProvider;

import base.BackPressHandler;
import base.TabFragment;

import dashboard.TicketsListener;

public class TicketsPresentationImpl implements TicketsPresentation {

    @BindView(R.id.ticketsViewPager) ViewPager mViewPager;
    @BindView(R.id.ticketsTabLayout) TabLayout mTabLayout;
    @BindView(R.id.logoImageView) ImageView mLogoImageView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    FlavourProvider featureToggle;

    private final TicketsListener listener;
    private final TicketsPagerAdapter adapter;

    public TicketsPresentationImpl(TicketsListener listener, TicketsPagerAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    private void setupTabs() {
        mTabLayout.setupWithViewPager(mViewPager);
        // The static index is offset by one, so with ticketsTabIndex 0 the tab at position 1 is
        // chosen. getTabAt returns null when that position is out of range, and then nothing in
        // the block below runs.
        Tab currentTab = mTabLayout.getTabAt(BottomBarHostActivity.ticketsTabIndex + 1);

        if (currentTab != null) {
            currentTab.select();
            // The tab listener is added only after this select, so it does not fire for it;
            // refresh is called directly instead.
            Fragment f = adapter.getItem(currentTab.getPosition());
            if (f instanceof RefreshableFragment) {
                ((RefreshableFragment) f).refresh();
            }

            // Reset so the next setupTabs picks position 1 again unless the index is set anew.
            BottomBarHostActivity.ticketsTabIndex = 0;
        }

        mTabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                Fragment object = adapter.getItem(tab.getPosition());

                if (object instanceof RefreshableFragment) {
                    ((RefreshableFragment) object).onSelected();
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    private void showTitleOnly(View view){
        mTabLayout.setVisibility(View.GONE);
        mLogoImageView.setVisibility(View.GONE);
        String title = view.getContext().getResources().getString(R.string.title_my_tickets);
        mToolbar.setTitle(title);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every item the adapter returns must be a TabFragment, or this cast throws
                // ClassCastException.
                TabFragment fragment = (TabFragment) adapter.getItem(position);
                listener.onTabChanged(fragment.getTabName());
                fragment.onHiddenChanged(false);
            }
        });

        // featureToggle is read here, so it must be assigned before onViewCreated. When it is
        // enabled, the tab strip is hidden and is never linked to the pager.
        if(featureToggle.isEnabled()){
            showTitleOnly(view);
        }else {
            setupTabs();
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof BackPressHandler) {
            return ((BackPressHandler) fragment).handleBackPressed();
        }
        // Returning false tells the caller that the back press was not consumed.
        return false;
    }

    @Override
    public void showSecondTab() {
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void setPagerEnabled(boolean enabled) {
        adapter.setPagingEnabled(enabled,mViewPager.getCurrentItem());
    }
}

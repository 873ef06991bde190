/*
 * Drives the tickets screen. Once the view exists it binds it, attaches the injected
 * FlavourPagerAdapter to the ViewPager, and either shows a single titled page or wires the tab
 * strip to the pager. Page and tab changes are routed to the page fragments and to the
 * ChildResultListener, and back presses go to the visible page. The binding is set only in
 * onViewCreated, so every other public method needs that call first.
 */
package flavour;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.BaseFragment;
import com.selridex.main.controller.BottomBarHostActivity;
import com.google.android.material.tabs.TabLayout;

import app.config2.FlavourProvider;
import app.planning.child.ChildResultListener;
import app.ui.binding2.TicketsBinding;
import timber.log.Timber;
import wallet.WalletFragment;

public class TicketsPresenter implements TicketsView {

    /**
     * Set after construction by TicketsPresenterMembersInjector and read in onViewCreated, so it
     * must be injected before the view is created.
     */
    FlavourProvider navigator;

    private TicketsBinding binding;
    private final FlavourPagerAdapter adapter;
    private final ChildResultListener tracker;

    public TicketsPresenter(ChildResultListener tracker, FlavourPagerAdapter adapter) {
        this.tracker = tracker;
        this.adapter = adapter;
    }

    private void showMyTicketsTitle(View view) {
        binding.ticketsTabLayout.setVisibility(View.GONE);
        binding.toolbar.secondaryView.setVisibility(View.GONE);
        String title = view.getContext().getResources().getString(R.string.title_my_tickets);
        binding.toolbar.getRoot().setTitle(title);
    }

    private void setupTabs() {
        // Selects the tab requested through BottomBarHostActivity, then resets the request.
        binding.ticketsTabLayout.setupWithViewPager(binding.ticketsViewPager);
        // The requested index is shifted by one: selectedTabIndex 0 picks tab 1, and 2 picks tab
        // 3. getTabAt returns null when that tab doesn't exist, and then the static index is left
        // unchanged.
        TabLayout.Tab tabAtIndex = binding.ticketsTabLayout.getTabAt(BottomBarHostActivity.selectedTabIndex + 1);
        if (tabAtIndex != null) {
            tabAtIndex.select();
            Fragment fragment = adapter.getItem(tabAtIndex.getPosition());
            if (fragment instanceof WalletFragment) {
                ((WalletFragment) fragment).refreshWhenResumed();
            }
            BottomBarHostActivity.selectedTabIndex = 0;
        }
        // Registered after the initial selection, so that selection calls only refreshWhenResumed.
        // Later selections of a WalletFragment page call onPurchaseCompleted.
        binding.ticketsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final Fragment fragment = adapter.getItem(tab.getPosition());
                if (fragment instanceof WalletFragment) {
                    ((WalletFragment) fragment).onPurchaseCompleted();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Timber.tag("TicketsPresentationImpl").d("onTabUnselected: %s", tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Timber.tag("TicketsPresentationImpl").d("onTabReselected: ");
            }
        });
    }

    @Override
    public void selectMyTicketsTab() {
        // Index 1 is fixed here, so the adapter must have at least two pages.
        binding.ticketsViewPager.setCurrentItem(1);
    }

    @Override
    public void notifyAdapterVisibility(boolean value) {
        adapter.setPageHidden(value, binding.ticketsViewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TicketsBinding.bind(view);
        binding.ticketsViewPager.setAdapter(adapter);
        binding.ticketsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Casts without checking, so every page the adapter returns must be a BaseFragment
                // or this throws ClassCastException.
                BaseFragment fragment = (BaseFragment) adapter.getItem(position);
                tracker.deliverValue(fragment.getCustomTag());
                fragment.onHiddenChanged(false);
            }
        });
        // In my-tickets-only mode the tabs are hidden and setupTabs never runs, so
        // BottomBarHostActivity.selectedTabIndex is neither read nor reset.
        if (navigator.isMyTicketsOnly()) {
            showMyTicketsTitle(view);
        } else {
            setupTabs();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to the visible page when it is a BackPressHandler and returns its answer;
        // otherwise returns false.
        Fragment fragment = adapter.getItem(binding.ticketsViewPager.getCurrentItem());
        if (fragment instanceof BackPressHandler) {
            return ((BackPressHandler) fragment).onBackPressed();
        }
        return false;
    }
}

package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.selridex.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The start path: a first run goes to the onboarding, the region list comes from the backend,
 * the bottom bar opens each tab's root screen, and a later run goes straight to the bottom bar.
 */
public class StartPathTest extends BackendAppTest {

    private static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(OnboardingActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void laterRunOpensBottomBar() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.onRefresh();
        assertEquals(BottomBarHostActivity.class.getName(), nextActivity(onboarding));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(BottomBarHostActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void finalSlideButtonLeavesOnboardingOnceForSignedInUser() {
        JobScreensKt.signIn();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        onboarding.findViewById(R.id.actionButton).performClick();
        // the latest first: the digital railcard the signed-in user adds, over home started once
        assertEquals(AddGarvoRiaViewssActivity.class.getName(), nextActivity(onboarding));
        assertEquals(BottomBarHostActivity.class.getName(), nextActivity(onboarding));
        assertNull(shadowOf(onboarding).getNextStartedActivity());
    }

    @Test
    public void regionListComesFromBackend() throws InterruptedException {
        SelectRegionActivity activity = Robolectric.buildActivity(SelectRegionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.regionList);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.regionTitle)).getText().toString());
        }
        // The "no region" choice comes first, then the backend's regions.
        assertEquals(activity.getString(R.string.settings_text_no_region_selected), names.get(0));
        assertTrue(names.toString(), names.contains("Cornwall"));
    }

    @Test
    public void bottomBarOpensEveryTab() {
        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        BottomNavigationView bar = host.findViewById(R.id.bottom_navigation);
        Menu menu = bar.getMenu();
        assertTrue(menu.size() >= 3);
        List<String> roots = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            bar.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.container && !f.isHidden()) {
                    shown = f;
                }
            }
            assertNotNull("tab " + menu.getItem(i).getTitle() + " shows no root", shown);
            roots.add(shown.getClass().getName());
        }
        assertEquals(roots.toString(), menu.size(), new java.util.HashSet<>(roots).size());
    }
}

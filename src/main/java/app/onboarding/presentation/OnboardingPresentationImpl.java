/*
 * Drives the onboarding screen. onViewCreated must run first, because it creates the binding that
 * the other methods use. It attaches the adapter, stores the login state in SessionPrefs as a
 * string, starts listening to page changes, and wires the skip text to close the screen.
 * showSlides either fills the adapter and applies the first page's state, or calls
 * navigator.onRefresh when there is nothing to show. On each page change, the navigation container
 * is hidden on the final slide and the position is passed to the navigator. The final slide's
 * action button also reaches navigator.onRefresh through this object.
 */
package app.onboarding.presentation;

import timber.log.Timber;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selridex.myaccount.addrailcardmodule.SessionPrefs;
import com.selridex.onboarding.model.BaseOnboardingSlide;
import com.selridex.onboarding.model.WalkThroughFinalOnboardingSlide;

import java.util.List;

import auth.UserSession;
import app.ui.binding2.OnboardingBinding;
import app.common.callbacks.CallbackListener;

public class OnboardingPresentationImpl implements OnboardingPresentation, ViewPager.OnPageChangeListener, WalkThroughFinalOnboardingSlide.OnClickListener {


    private final Context context;

    private OnboardingBinding binding;
    private final OnboardingAdapter slidesAdapter;

    private final CallbackListener navigator;
    private final UserSession userSession;

    public OnboardingPresentationImpl(Context context, OnboardingAdapter slidesAdapter, CallbackListener navigator, UserSession userSession) {
        this.context = context;
        this.slidesAdapter = slidesAdapter;
        this.navigator = navigator;
        this.userSession = userSession;
    }

    private void onDoneClicked(View view) {
        finishOnboarding();
    }

    @Override
    public void onPageSelected(int position) {
        if (this.slidesAdapter.isFinalSlide(position)) {
            // The final slide supplies its own buttons, so the shared navigation row is removed
            // while it is showing.
            binding.onBoardingNavigationContainer.setVisibility(View.GONE);
        } else {
            binding.onBoardingNavigationContainer.setVisibility(View.VISIBLE);
        }

        // Called after the visibility update, so the navigator sees the container already in its
        // new state.
        navigator.onTabSelected(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding = OnboardingBinding.bind(view);
        this.binding.viewPager.setAdapter(this.slidesAdapter);
        SessionPrefs sessionPrefs= new SessionPrefs(context);
        // Written as "true" or "false" via String.valueOf. WalkThroughFinalViewHolder compares
        // getLogin() against "true" to choose which activity to open.
        sessionPrefs.setLogin(String.valueOf(userSession.isUserLoggedIn()));
        this.binding.viewPager.addOnPageChangeListener(this);
        binding.pageIndicatorView.setViewPager(binding.viewPager);
        // Skipping goes straight to navigator.onClose, without visiting the remaining slides.
        binding.onBoardingSkipTxt.setOnClickListener(clickedView -> {
            onDoneClicked(clickedView);
        });
    }

    @Override
    public void goToLastSlide() {
        int count = this.slidesAdapter.getCount();
        this.binding.viewPager.setCurrentItem(count - 1, true);
    }

    @Override
    public void showSlides(List<BaseOnboardingSlide> slides) {
        if (!slides.isEmpty()) {
            this.slidesAdapter.addSlides(slides);
            // Applies the first page's state directly rather than waiting for a page change. For
            // example, a list holding only a final slide hides the navigation container from the
            // start.
            onPageSelected(0);
        } else {
            // An empty list takes the same navigator.onRefresh route as the final slide's action
            // button.
            navigator.onRefresh();
        }
    }

    @Override
    public WalkThroughFinalOnboardingSlide.OnClickListener getClickListener() {
        // Returns this object so that slides built with it call back into onActionButtonClick.
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Timber.tag("OnboardingPresentationImp").d("onPageScrolled: %s", position);
    }

    @Override
    public void onActionButtonClick() {
        navigator.onRefresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Timber.tag("OnboardingPresentationImp").d("onPageScrollStateChanged: %s", state);
    }
    public void finishOnboarding() {
        navigator.onClose();
    }
}

/*
 * Shows onboarding slides and, when they are closed, ensures a region is chosen before marking the
 * slides viewed and leaving. start passes two flags in the intent, which onCreate reads; onCreate
 * relies on view and slidesFactory already being set through the injection in initContent. Closing
 * goes through proceedIfRegionSet, which either asks the view for region selection, whose result
 * returns through onActivityResult, or calls onRefresh directly.
 */
package com.selridex.onboarding.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.onboarding.model.slides.SlidesFactory;

import app.common.callbacks.CallbackListener;
import app.ticketing.NetworkHelper;
import app.ui.binding2.OnboardingBinding;

import analytics.OnboardingAnalytics;
import modules.OnboardingModule;
import views.OnboardingView;

public class OnboardingActivity extends BaseActivity implements CallbackListener {

	public static void start(final Activity activity, final boolean invokedFromSettings, final boolean showAllSlides) {
		final Intent intent = new Intent(activity, OnboardingActivity.class);

		intent.putExtra("onboarding_invoked_from_settings", invokedFromSettings);
		intent.putExtra("onboarding_show_all_slides", showAllSlides);

		activity.startActivity(intent);
	}

	OnboardingAnalytics analytics;
	OnboardingView view;
	PreferencesManager preferencesManager;
	NetworkHelper viewModel;
	SlidesFactory slidesFactory;
	boolean invokedFromSettings = false;

	private OnboardingBinding binding;

	public void proceedIfRegionSet() {
		// A missing region, or one whose id is "-1", counts as not selected.
		if (preferencesManager.getRegionSelected() == null || "-1".equals(preferencesManager.getRegionSelected().getId())) {
			view.showRegionSelection();
		} else {
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		slidesFactory.markSlidesAsViewed();

		// When opened from settings, the activity only finishes and returns to its caller;
		// otherwise the bottom-bar host is started first.
		if (!invokedFromSettings) {
			BaseBottomBarHostActivity.startBottomBar(this);
		}

		finish();
	}

	@Override
	public void onClose() {
		analytics.trackClose();

		proceedIfRegionSet();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// 130: result of the region selection screen
		if (requestCode == 130) {
			// A cancelled region selection leaves the user on onboarding, with the slides not yet
			// marked as viewed.
			if (resultCode == Activity.RESULT_OK) {
				onRefresh();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = OnboardingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		invokedFromSettings = getIntent().getBooleanExtra("onboarding_invoked_from_settings", false);
		final boolean showAllSlides = getIntent().getBooleanExtra("onboarding_show_all_slides", false);
		view.initView(binding.getRoot(), savedInstanceState);
		view.showSlides(slidesFactory.getSlides(showAllSlides));
	}

	@Override
	protected void initContent() {
		App.getInstance().getAppComponent().plus(new OnboardingModule(this)).inject(this);
	}

	@Override
	public void onTabSelected(final int position) {
		// Positions start at 0 but analytics gets a 1-based number, so the first tab is reported
		// as 1.
		analytics.trackTabSelected(position + 1);
	}

}

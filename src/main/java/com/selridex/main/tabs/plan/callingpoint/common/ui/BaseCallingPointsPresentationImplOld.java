/*
 * Shows and hides the calling-points error panel and loading spinner for a
 * CallingPointsPresenterView, and passes taps on the try-again control to the ErrorRetryListener
 * given at construction. The three view fields are filled by ButterKnife through the matching
 * _ViewBinding class, so binding must happen before any of these methods run.
 */
package com.selridex.main.tabs.plan.callingpoint.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.firstgreatwestern.R;

import ed.ErrorRetryListener;

import fd.CallingPointsPresenterView;

public abstract class BaseCallingPointsPresentationImplOld implements CallingPointsPresenterView {

	@BindView(R.id.callingPointsErrorContainer)
	View mCallingPointsErrorContainer;

	@BindView(R.id.callingPointsErrorTextView)
	TextView mCallingPointsErrorTextView;

	@BindView(R.id.callingPointsSpinner)
	View mCallingPointsSpinner;

	private final ErrorRetryListener retryListener;

	public BaseCallingPointsPresentationImplOld(ErrorRetryListener retryListener) {
		this.retryListener = retryListener;
	}

	@Override
	public void showError(int messageId) {
		mCallingPointsErrorContainer.setVisibility(View.VISIBLE);
		mCallingPointsErrorTextView.setText(messageId);
	}

	@Override
	public void hideError() {
		mCallingPointsErrorContainer.setVisibility(View.GONE);
	}

	@Override
	public void setSpinnerVisible(boolean visible) {
		// When visible is false the spinner is set to GONE, so it takes no layout space.
		mCallingPointsSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.errorMessageTryAgain)
	public void onErrorMessageTryAgainClicked() {
		retryListener.onRetry();
	}
}

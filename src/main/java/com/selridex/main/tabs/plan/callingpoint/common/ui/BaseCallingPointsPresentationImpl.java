package com.selridex.main.tabs.plan.callingpoint.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.modules.tabs.plan.callingpoints.common.presenter.CallingPointsInteractor;

/**
 * Shared spinner and error handling for calling-point screens; the view fields stay null until a
 * binding fills them.
 */
public abstract class BaseCallingPointsPresentationImpl implements CallingPointsPresentation {

    @BindView(R.id.callingPointsErrorContainer)
    View mCallingPointsErrorContainer;
    @BindView(R.id.callingPointsErrorTextView)
    TextView mCallingPointsErrorTextView;
    @BindView(R.id.callingPointsSpinner)
    View mCallingPointsSpinner;

    private final CallingPointsInteractor presenter;

    public BaseCallingPointsPresentationImpl(CallingPointsInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        mCallingPointsSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int errorMessageResId) {
        mCallingPointsErrorContainer.setVisibility(View.VISIBLE);
        mCallingPointsErrorTextView.setText(errorMessageResId);
    }

    @Override
    public void hideError() {
        mCallingPointsErrorContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.errorMessageTryAgain)
    public void onErrorMessageTryAgainClicked() {
        // Retry goes to the interactor given at construction; nothing is reset locally.
        presenter.retry();
    }
}

package com.selridex.main.tabs.plan.callingpoint.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BaseCallingPointsPresentationImpl_ViewBinding implements Unbinder {
  private BaseCallingPointsPresentationImpl presentation;

  private View tryAgainView;

  /**
   * Wires the fields and the retry button; the debouncing listener drops extra taps that arrive in
   * quick succession.
   */
  public BaseCallingPointsPresentationImpl_ViewBinding(final BaseCallingPointsPresentationImpl presentation, View source) {
    this.presentation = presentation;

    presentation.mCallingPointsErrorContainer = Utils.findRequiredView(source, R.id.callingPointsErrorContainer, "field 'mCallingPointsErrorContainer'");
    presentation.mCallingPointsErrorTextView = Utils.findRequiredViewAsType(source, R.id.callingPointsErrorTextView, "field 'mCallingPointsErrorTextView'", TextView.class);
    presentation.mCallingPointsSpinner = Utils.findRequiredView(source, R.id.callingPointsSpinner, "field 'mCallingPointsSpinner'");
    View view;
    // The retry button is stored because unbind must detach its click listener later.
    view = Utils.findRequiredView(source, R.id.errorMessageTryAgain, "method 'onErrorMessageTryAgainClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        presentation.onErrorMessageTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCallingPointsPresentationImpl presentation = this.presentation;
    if (presentation == null) throw new IllegalStateException("Bindings already cleared.");
    this.presentation = null;

    presentation.mCallingPointsErrorContainer = null;
    presentation.mCallingPointsErrorTextView = null;
    presentation.mCallingPointsSpinner = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}

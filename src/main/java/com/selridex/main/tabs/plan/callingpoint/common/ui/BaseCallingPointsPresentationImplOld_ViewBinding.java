/*
 * Binds BaseCallingPointsPresentationImplOld to its layout. The constructor finds each required
 * view by id inside source and stores it in the target's fields. It also attaches a debounced
 * click listener to the try-again view, which calls the target's retry handler. unbind reverses
 * this by nulling those fields and detaching the listener, and it can run only once per binding.
 */
package com.selridex.main.tabs.plan.callingpoint.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BaseCallingPointsPresentationImplOld_ViewBinding implements Unbinder {
  private BaseCallingPointsPresentationImplOld target;

  private View errorMessageTryAgainView;

  public BaseCallingPointsPresentationImplOld_ViewBinding(final BaseCallingPointsPresentationImplOld target,
      View source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field or method being bound, and ButterKnife puts them in
    // the error it raises when a required id is absent from source.
    target.mCallingPointsErrorContainer = Utils.findRequiredView(source, R.id.callingPointsErrorContainer, "field 'mCallingPointsErrorContainer'");
    target.mCallingPointsErrorTextView = Utils.findRequiredViewAsType(source, R.id.callingPointsErrorTextView, "field 'mCallingPointsErrorTextView'", TextView.class);
    target.mCallingPointsSpinner = Utils.findRequiredView(source, R.id.callingPointsSpinner, "field 'mCallingPointsSpinner'");
    view = Utils.findRequiredView(source, R.id.errorMessageTryAgain, "method 'onErrorMessageTryAgainClicked'");
    errorMessageTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onErrorMessageTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCallingPointsPresentationImplOld target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so a
    // repeated call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallingPointsErrorContainer = null;
    target.mCallingPointsErrorTextView = null;
    target.mCallingPointsSpinner = null;

    errorMessageTryAgainView.setOnClickListener(null);
    errorMessageTryAgainView = null;
  }
}

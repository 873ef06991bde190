/*
 * Extends the base screen's binding. The super constructor runs first, then this class finds the
 * bus screen's spinner, list, error text, try-again icon and show-unfiltered link and stores them
 * on the presentation. The two clickable views also get debounced click listeners that call the
 * matching presentation methods, and the binding keeps its own references to them so unbind can
 * detach those listeners. unbind clears the bus fields and listeners before it delegates to the
 * base unbind.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.common.ui.BaseRealTimeInformationPresentationImpl_ViewBinding;

public class BusRealTimeInformationPresentationImpl_ViewBinding extends BaseRealTimeInformationPresentationImpl_ViewBinding {
  private BusRealTimeInformationPresentationImpl target;

  private View errorMessageTryAgainView;

  private View showUnfilteredView;

  public BusRealTimeInformationPresentationImpl_ViewBinding(final BusRealTimeInformationPresentationImpl target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRealTimeSpinner = Utils.findRequiredView(source, R.id.realTimeSpinner, "field 'mRealTimeSpinner'");
    target.mRealTimeList = Utils.findRequiredViewAsType(source, R.id.realTimeList, "field 'mRealTimeList'", RecyclerView.class);
    target.mRealTimeErrorTextView = Utils.findRequiredViewAsType(source, R.id.realTimeErrorTextView, "field 'mRealTimeErrorTextView'", TextView.class);
    // The view is looked up once and then cast to ImageView, so the same instance serves both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.errorMessageTryAgain, "field 'mErrorMessageTryAgain' and method 'onErrorMessageTryAgainClicked'");
    target.mErrorMessageTryAgain = Utils.castView(view, R.id.errorMessageTryAgain, "field 'mErrorMessageTryAgain'", ImageView.class);
    errorMessageTryAgainView = view;
    // DebouncingOnClickListener drops clicks that arrive straight after another, so a quick double
    // tap calls retry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onErrorMessageTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.showUnfiltered, "field 'mShowUnfiltered' and method 'onShowUnfilteredClick'");
    target.mShowUnfiltered = Utils.castView(view, R.id.showUnfiltered, "field 'mShowUnfiltered'", TextView.class);
    showUnfilteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowUnfilteredClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusRealTimeInformationPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealTimeSpinner = null;
    target.mRealTimeList = null;
    target.mRealTimeErrorTextView = null;
    target.mErrorMessageTryAgain = null;
    target.mShowUnfiltered = null;

    // Removing the listeners releases the anonymous classes' captured reference to the target,
    // which nulling the fields alone would not do.
    errorMessageTryAgainView.setOnClickListener(null);
    errorMessageTryAgainView = null;
    showUnfilteredView.setOnClickListener(null);
    showUnfilteredView = null;

    super.unbind();
  }
}

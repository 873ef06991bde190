/*
 * Binds the sixteen @BindView fields of TimePickerPresentationImpl to views under the given source
 * view, as ButterKnife.bind(this, rootView) in initView requires, and unbind sets each back to
 * null. Construction fails at the first missing or mistyped view, so the layout must contain every
 * id listed here with the expected class.
 */
package com.selridex.app.ui.timepicker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.MessagingBanner;

public class TimePickerPresentationImpl_ViewBinding implements Unbinder {
  private TimePickerPresentationImpl target;

  public TimePickerPresentationImpl_ViewBinding(TimePickerPresentationImpl target, View source) {
    this.target = target;

    // findRequiredView only checks that the id exists and serves fields typed as plain View.
    // findRequiredViewAsType also casts to the given class and throws if the view has another
    // type.
    target.mHeaderControlsContainer = Utils.findRequiredView(source, R.id.headerContainer, "field 'mHeaderControlsContainer'");
    target.mLeaveAtContainer = Utils.findRequiredView(source, R.id.leaveAtContainer, "field 'mLeaveAtContainer'");
    target.mLeaveAtLabel = Utils.findRequiredViewAsType(source, R.id.leaveAtLabel, "field 'mLeaveAtLabel'", TextView.class);
    target.mLeaveAtSelector = Utils.findRequiredView(source, R.id.leaveAtSelector, "field 'mLeaveAtSelector'");
    target.mArriveByContainer = Utils.findRequiredView(source, R.id.arriveByContainer, "field 'mArriveByContainer'");
    target.mArriveByLabel = Utils.findRequiredViewAsType(source, R.id.arriveByLabel, "field 'mArriveByLabel'", TextView.class);
    target.mArriveBySelector = Utils.findRequiredView(source, R.id.arriveBySelector, "field 'mArriveBySelector'");
    // The view with this id must be a CustomTimePicker, or the typed lookup throws.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePicker'", CustomTimePicker.class);
    target.mDatePager = Utils.findRequiredViewAsType(source, R.id.datePager, "field 'mDatePager'", ViewPager.class);
    target.mPagerLeftArrow = Utils.findRequiredViewAsType(source, R.id.pagerLeftArrow, "field 'mPagerLeftArrow'", ImageView.class);
    target.mPagerRightArrow = Utils.findRequiredViewAsType(source, R.id.pagerRightArrow, "field 'mPagerRightArrow'", ImageView.class);
    target.mScrollLeftView = Utils.findRequiredView(source, R.id.scrollPagerLeft, "field 'mScrollLeftView'");
    target.mScrollRightView = Utils.findRequiredView(source, R.id.scrollPagerRight, "field 'mScrollRightView'");
    target.mInfoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'mInfoContainer'");
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.infoText, "field 'mInfoText'", TextView.class);
    target.alertMessageBanner = Utils.findRequiredViewAsType(source, R.id.messagingBanner, "field 'alertMessageBanner'", MessagingBanner.class);
  }

  @Override
  public void unbind() {
    TimePickerPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails the null check instead of clearing the
    // fields twice.
    this.target = null;

    // After this, the presenter's view fields are null, so it must be bound again before any of
    // its methods that touch views are called.
    target.mHeaderControlsContainer = null;
    target.mLeaveAtContainer = null;
    target.mLeaveAtLabel = null;
    target.mLeaveAtSelector = null;
    target.mArriveByContainer = null;
    target.mArriveByLabel = null;
    target.mArriveBySelector = null;
    target.mTimePicker = null;
    target.mDatePager = null;
    target.mPagerLeftArrow = null;
    target.mPagerRightArrow = null;
    target.mScrollLeftView = null;
    target.mScrollRightView = null;
    target.mInfoContainer = null;
    target.mInfoText = null;
    target.alertMessageBanner = null;
  }
}

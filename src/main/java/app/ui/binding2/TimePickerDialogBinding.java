/*
 * Binds a layout whose root is a ScrollView to seventeen typed fields, among them a
 * CustomTimePicker, a date ViewPager with its arrows, and the labels, selectors and containers
 * around them. The one-argument inflate delegates to the three-argument one. That overload
 * inflates without attaching, adds the root to parent when asked and calls bind. bind finds each
 * child by an ID spelled the same as its field, in alphabetical order. At the first one that is
 * absent, it throws a NullPointerException carrying that ID's resource name, so nothing is
 * returned with only some fields bound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.selridex.app.ui.timepicker.ui.CustomTimePicker;
import com.selridex.designcomponents.text.MessagingBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout arriveByContainer;

  @NonNull
  public final TextView arriveByLabel;

  /**
   * Typed only as View, so bind applies no cast and a view of any class with this ID is accepted;
   * only its presence is checked.
   */
  @NonNull
  public final View arriveBySelector;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2; a view of another class at this ID fails the
   * cast in bind.
   */
  @NonNull
  public final ViewPager datePager;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout leaveAtContainer;

  @NonNull
  public final TextView leaveAtLabel;

  @NonNull
  public final View leaveAtSelector;

  @NonNull
  public final MessagingBanner messagingBanner;

  @NonNull
  public final ImageView pagerLeftArrow;

  @NonNull
  public final ImageView pagerRightArrow;

  /**
   * Like the selectors, both scroll areas are plain Views, so the only requirement is that they
   * exist under the root.
   */
  @NonNull
  public final View scrollPagerLeft;

  @NonNull
  public final View scrollPagerRight;

  /**
   * A custom view class cast directly in bind, so the layout must declare this class or a subclass
   * of it at R.id.timePicker.
   */
  @NonNull
  public final CustomTimePicker timePicker;

  @NonNull
  public final LinearLayout timePickerContainer;

  private TimePickerDialogBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout arriveByContainer, @NonNull TextView arriveByLabel,
      @NonNull View arriveBySelector, @NonNull ViewPager datePager,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout infoContainer,
      @NonNull TextView infoText, @NonNull LinearLayout leaveAtContainer,
      @NonNull TextView leaveAtLabel, @NonNull View leaveAtSelector,
      @NonNull MessagingBanner messagingBanner, @NonNull ImageView pagerLeftArrow,
      @NonNull ImageView pagerRightArrow, @NonNull View scrollPagerLeft,
      @NonNull View scrollPagerRight, @NonNull CustomTimePicker timePicker,
      @NonNull LinearLayout timePickerContainer) {
    this.rootView = rootView;
    this.arriveByContainer = arriveByContainer;
    this.arriveByLabel = arriveByLabel;
    this.arriveBySelector = arriveBySelector;
    this.datePager = datePager;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.infoText = infoText;
    this.leaveAtContainer = leaveAtContainer;
    this.leaveAtLabel = leaveAtLabel;
    this.leaveAtSelector = leaveAtSelector;
    this.messagingBanner = messagingBanner;
    this.pagerLeftArrow = pagerLeftArrow;
    this.pagerRightArrow = pagerRightArrow;
    this.scrollPagerLeft = scrollPagerLeft;
    this.scrollPagerRight = scrollPagerRight;
    this.timePicker = timePicker;
    this.timePickerContainer = timePickerContainer;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the root; the add follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after the block, so a break carries the
    // failing view's ID out; a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.arriveByContainer;
      LinearLayout arriveByContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (arriveByContainer == null) {
        break missingId;
      }

      id = R.id.arriveByLabel;
      TextView arriveByLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arriveByLabel == null) {
        break missingId;
      }

      // No cast here or on the other plain-View lookups; the null check is the whole test.
      id = R.id.arriveBySelector;
      View arriveBySelector = ViewBindings.findChildViewById(rootView, id);
      if (arriveBySelector == null) {
        break missingId;
      }

      id = R.id.datePager;
      ViewPager datePager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.leaveAtContainer;
      LinearLayout leaveAtContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaveAtContainer == null) {
        break missingId;
      }

      id = R.id.leaveAtLabel;
      TextView leaveAtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaveAtLabel == null) {
        break missingId;
      }

      id = R.id.leaveAtSelector;
      View leaveAtSelector = ViewBindings.findChildViewById(rootView, id);
      if (leaveAtSelector == null) {
        break missingId;
      }

      id = R.id.messagingBanner;
      MessagingBanner messagingBanner = (MessagingBanner) ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }

      // The left arrow is checked before the right, so if both are gone the message names
      // pagerLeftArrow.
      id = R.id.pagerLeftArrow;
      ImageView pagerLeftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.pagerRightArrow;
      ImageView pagerRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pagerRightArrow == null) {
        break missingId;
      }

      id = R.id.scrollPagerLeft;
      View scrollPagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerLeft == null) {
        break missingId;
      }

      id = R.id.scrollPagerRight;
      View scrollPagerRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerRight == null) {
        break missingId;
      }

      id = R.id.timePicker;
      CustomTimePicker timePicker = (CustomTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timePickerContainer;
      LinearLayout timePickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }

      // The ScrollView cast runs after all seventeen lookups, so a wrong root class is reported as
      // a ClassCastException, and only when every child is present.
      return new TimePickerDialogBinding((ScrollView) rootView, arriveByContainer, arriveByLabel,
          arriveBySelector, datePager, headerContainer, infoContainer, infoText, leaveAtContainer,
          leaveAtLabel, leaveAtSelector, messagingBanner, pagerLeftArrow, pagerRightArrow,
          scrollPagerLeft, scrollPagerRight, timePicker, timePickerContainer);
    }
    // For example, if infoText is absent but every earlier view exists, the message is the fixed
    // prefix followed by the full resource name of R.id.infoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a date and time picker layout whose root is a ScrollView. It resolves fifteen required
 * children (pager, tabs, time picker, buttons, separators, banner and existing-ticket labels) into
 * public final fields. inflate builds the tree without attaching it during inflation, optionally
 * adds it to the parent, then hands the root to bind. bind checks the children one at a time in a
 * fixed order and throws at the first absent id, naming its resource. The private constructor is
 * called only after every check passes, so an instance never holds a null view field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.selridex.app.ui.timepicker.ui.CustomTimePicker;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.text.MessagingBanner;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDateTimePickerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ScrollView so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListDividerSurface bottomSeparator;

  /**
   * Resolved from R.id.cancelBtn. The field name and the layout id differ, so searching the layout
   * for cancelButton finds nothing.
   */
  @NonNull
  public final PrimaryButton cancelButton;

  @NonNull
  public final ViewPager datePager;

  @NonNull
  public final ConstraintLayout dateTimePickerContainer;

  @NonNull
  public final ConstraintLayout existingTicketContainer;

  @NonNull
  public final TextView existingTicketDateTime;

  @NonNull
  public final TextView existingTicketLabel;

  @NonNull
  public final MessagingBanner messagingBanner;

  @NonNull
  public final TextView resetTimeButton;

  @NonNull
  public final ImageView scrollPagerLeft;

  @NonNull
  public final ImageView scrollPagerRight;

  /**
   * Resolved from R.id.selectBtn, another case where the field name is not the layout id.
   */
  @NonNull
  public final PrimaryButton selectButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTimePicker timePicker;

  @NonNull
  public final ListDividerSurface topSeparator;

  /**
   * Private and positional. Several parameters share a type (three TextView, two ImageView, two
   * PrimaryButton, two ConstraintLayout, two ListDividerSurface), so a swapped argument in the
   * call from bind would compile but wire the wrong view.
   */
  private FragmentDateTimePickerBinding(@NonNull ScrollView rootView,
      @NonNull ListDividerSurface bottomSeparator, @NonNull PrimaryButton cancelButton,
      @NonNull ViewPager datePager, @NonNull ConstraintLayout dateTimePickerContainer,
      @NonNull ConstraintLayout existingTicketContainer,
      @NonNull TextView existingTicketDateTime, @NonNull TextView existingTicketLabel,
      @NonNull MessagingBanner messagingBanner, @NonNull TextView resetTimeButton,
      @NonNull ImageView scrollPagerLeft, @NonNull ImageView scrollPagerRight,
      @NonNull PrimaryButton selectButton, @NonNull TabLayout tabLayout,
      @NonNull CustomTimePicker timePicker, @NonNull ListDividerSurface topSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.cancelButton = cancelButton;
    this.datePager = datePager;
    this.dateTimePickerContainer = dateTimePickerContainer;
    this.existingTicketContainer = existingTicketContainer;
    this.existingTicketDateTime = existingTicketDateTime;
    this.existingTicketLabel = existingTicketLabel;
    this.messagingBanner = messagingBanner;
    this.resetTimeButton = resetTimeButton;
    this.scrollPagerLeft = scrollPagerLeft;
    this.scrollPagerRight = scrollPagerRight;
    this.selectButton = selectButton;
    this.tabLayout = tabLayout;
    this.timePicker = timePicker;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving the tree detached. Because of this, inflate returns the new root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_date_time_picker, parent, false);
    // When attaching, parent must be non-null, otherwise this addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A failed lookup jumps straight to the error path after this labeled block, skipping
    // construction. The block itself ends in a return, so the code below it runs only after a
    // break.
    missingId: {
      id = R.id.bottomSeparator;
      ListDividerSurface bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      PrimaryButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.datePager;
      ViewPager datePager = ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }

      id = R.id.dateTimePickerContainer;
      ConstraintLayout dateTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.existingTicketContainer;
      ConstraintLayout existingTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (existingTicketContainer == null) {
        break missingId;
      }

      id = R.id.existingTicketDateTime;
      TextView existingTicketDateTime = ViewBindings.findChildViewById(rootView, id);
      if (existingTicketDateTime == null) {
        break missingId;
      }

      id = R.id.existingTicketLabel;
      TextView existingTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (existingTicketLabel == null) {
        break missingId;
      }

      id = R.id.messagingBanner;
      MessagingBanner messagingBanner = ViewBindings.findChildViewById(rootView, id);
      if (messagingBanner == null) {
        break missingId;
      }

      id = R.id.resetTimeButton;
      TextView resetTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (resetTimeButton == null) {
        break missingId;
      }

      id = R.id.scrollPagerLeft;
      ImageView scrollPagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerLeft == null) {
        break missingId;
      }

      id = R.id.scrollPagerRight;
      ImageView scrollPagerRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerRight == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      PrimaryButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timePicker;
      CustomTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      ListDividerSurface topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView. A different root type
      // fails here with ClassCastException, and only after all fifteen children were found.
      return new FragmentDateTimePickerBinding((ScrollView) rootView, bottomSeparator, cancelButton,
          datePager, dateTimePickerContainer, existingTicketContainer, existingTicketDateTime,
          existingTicketLabel, messagingBanner, resetTimeButton, scrollPagerLeft, scrollPagerRight,
          selectButton, tabLayout, timePicker, topSeparator);
    }
    // id still holds the last id assigned before the break. For example, if bottomSeparator and
    // cancelBtn exist but datePager does not, the message names R.id.datePager's resource.
    // getResourceName itself throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

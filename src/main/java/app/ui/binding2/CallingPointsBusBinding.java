/*
 * Wraps the views of the fragment_calling_points_bus layout in one immutable object, so callers
 * reach the tab strip, pager, error area, spinner, toolbar and indicator views as typed fields
 * instead of repeated ID lookups. inflate builds the view tree detached, attaches it to the parent
 * only on request, and hands the layout's own root to bind. bind resolves every child by ID in a
 * fixed order and either constructs the binding or throws, so no partly filled binding is ever
 * returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallingPointsBusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so binding a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout busCallingPointsTabLayout;

  @NonNull
  public final ViewPager busCallingPointsViewPager;

  @NonNull
  public final LinearLayout callingPointsErrorContainer;

  @NonNull
  public final TextView callingPointsErrorTextView;

  @NonNull
  public final ProgressBar callingPointsSpinner;

  @NonNull
  public final Toolbar callingPointsToolbar;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final FavouriteView favouriteIndicator;

  private CallingPointsBusBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout busCallingPointsTabLayout, @NonNull ViewPager busCallingPointsViewPager,
      @NonNull LinearLayout callingPointsErrorContainer,
      @NonNull TextView callingPointsErrorTextView, @NonNull ProgressBar callingPointsSpinner,
      @NonNull Toolbar callingPointsToolbar, @NonNull ImageView errorMessageTryAgain,
      @NonNull FavouriteView favouriteIndicator) {
    this.rootView = rootView;
    this.busCallingPointsTabLayout = busCallingPointsTabLayout;
    this.busCallingPointsViewPager = busCallingPointsViewPager;
    this.callingPointsErrorContainer = callingPointsErrorContainer;
    this.callingPointsErrorTextView = callingPointsErrorTextView;
    this.callingPointsSpinner = callingPointsSpinner;
    this.callingPointsToolbar = callingPointsToolbar;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.favouriteIndicator = favouriteIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingPointsBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the parent only supplies layout parameters;
    // attaching happens on the next lines, which keeps the returned view the layout's own root
    // rather than the parent for bind to search.
    View root = inflater.inflate(R.layout.fragment_calling_points_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingPointsBusBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup returns null and control
    // breaks out of the block, the message below names exactly that view.
    int id;
    // Each break missingId skips the remaining lookups and the constructor and lands on the throw
    // after the block; only a pass in which every lookup succeeds returns a binding.
    missingId: {
      id = R.id.busCallingPointsTabLayout;
      TabLayout busCallingPointsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (busCallingPointsTabLayout == null) {
        break missingId;
      }

      id = R.id.busCallingPointsViewPager;
      ViewPager busCallingPointsViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (busCallingPointsViewPager == null) {
        break missingId;
      }

      id = R.id.callingPointsErrorContainer;
      LinearLayout callingPointsErrorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (callingPointsErrorContainer == null) {
        break missingId;
      }

      id = R.id.callingPointsErrorTextView;
      TextView callingPointsErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callingPointsErrorTextView == null) {
        break missingId;
      }

      id = R.id.callingPointsSpinner;
      ProgressBar callingPointsSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (callingPointsSpinner == null) {
        break missingId;
      }

      id = R.id.callingPointsToolbar;
      Toolbar callingPointsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (callingPointsToolbar == null) {
        break missingId;
      }

      id = R.id.errorMessageTryAgain;
      ImageView errorMessageTryAgain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      id = R.id.favouriteIndicator;
      FavouriteView favouriteIndicator = (FavouriteView) ViewBindings.findChildViewById(rootView, id);
      if (favouriteIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new CallingPointsBusBinding((LinearLayout) rootView, busCallingPointsTabLayout,
          busCallingPointsViewPager, callingPointsErrorContainer, callingPointsErrorTextView,
          callingPointsSpinner, callingPointsToolbar, errorMessageTryAgain, favouriteIndicator);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, if only the
    // spinner is missing, the five earlier lookups pass, id still equals
    // R.id.callingPointsSpinner, and the message ends with id/callingPointsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

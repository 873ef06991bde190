/*
 * Holds typed references to the views of the fragment_add_purchase_details layout, so callers need
 * no findViewById. inflate builds the layout and hands its root to bind. bind looks up every
 * required view by ID below that root, wraps included layouts in their own binding classes, and
 * only then constructs the holder. If the layout lacks any of these IDs, bind throws a
 * NullPointerException naming the first missing ID, instead of failing later at first use. The
 * holder keeps no state beyond these final references.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ActionIncludeBinding;
import app.binding.BottomIncludeBinding;
import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_add_purchase_details layout.
 */
public final class FragmentAddPurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included layouts are exposed as their own binding objects, bound to the included view found
   * under this ID, rather than as bare views.
   */
  @NonNull
  public final ActionIncludeBinding actionInclude;

  @NonNull
  public final GarvoriaCardBinding garvoria;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final IdentityDetailsBinding details;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  /**
   * The generic lookup returns this view already typed, with no explicit cast. A view of another
   * class under this ID would throw ClassCastException at the assignment.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final BottomIncludeBinding bottomInclude;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private FragmentAddPurchaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull ActionIncludeBinding actionInclude, @NonNull GarvoriaCardBinding garvoria, @NonNull ImageView badgeImage, @NonNull ImageView iconImage, @NonNull TextView linkText, @NonNull TextView messageText, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull IdentityDetailsBinding details, @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView priceText, @NonNull ProgressLayout progressLayout, @NonNull BottomIncludeBinding bottomInclude) {
    this.rootView = rootView;
    this.actionInclude = actionInclude;
    this.garvoria = garvoria;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.linkText = linkText;
    this.messageText = messageText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.details = details;
    this.titleText = titleText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.progressLayout = progressLayout;
    this.bottomInclude = bottomInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout params from that
    // parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_purchase_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPurchaseDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID that failed.
    int id;
    // In this labeled block, any break skips the constructor call and falls through to the throw.
    // Lookups run in field order, so the first missing view is the one reported and later views go
    // unchecked.
    missingId: {
      id = R.id.actionInclude;
      View actionIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (actionIncludeView == null) {
        break missingId;
      }
      ActionIncludeBinding actionInclude = ActionIncludeBinding.bind(actionIncludeView);

      id = R.id.garvoria;
      View garvoriaView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaView == null) {
        break missingId;
      }
      GarvoriaCardBinding garvoria = GarvoriaCardBinding.bind(garvoriaView);

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      IdentityDetailsBinding details = IdentityDetailsBinding.bind(detailsView);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.bottomInclude;
      View bottomIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIncludeView == null) {
        break missingId;
      }
      BottomIncludeBinding bottomInclude = BottomIncludeBinding.bind(bottomIncludeView);

      // The cast requires the root to be a LinearLayout. Any other root throws ClassCastException
      // here, after all lookups have succeeded.
      return new FragmentAddPurchaseDetailsBinding((LinearLayout) rootView, actionInclude, garvoria, badgeImage, iconImage, linkText, messageText, statusText, dateText, details, titleText, noteText, priceText, progressLayout, bottomInclude);
    }
    // getResourceName gives the full resource name, so a missing badgeImage is reported as
    // <package>:id/badgeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

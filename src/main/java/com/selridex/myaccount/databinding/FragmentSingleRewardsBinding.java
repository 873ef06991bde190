/*
 * Binds the fragment_single_rewards layout. It exposes two ImageViews, six TextViews, a details
 * LinearLayout and an action Button as final fields under a LinearLayout root. inflate creates the
 * tree and calls bind, which is the only path to the private constructor. bind finds the ten
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * with its resource name. Any id removed from the layout therefore makes binding fail at once.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_single_rewards layout.
 */
public final class FragmentSingleRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * icon and badge are both ImageViews with separate required ids; bind fails if either one is
   * absent.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  /**
   * The details group is looked up from the root, and fromText and toText are also looked up from
   * the root rather than from inside details.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final Button actionButton;

  /**
   * Private; each argument has already been checked as non-null by bind before this runs.
   */
  private FragmentSingleRewardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ImageView badge, @NonNull TextView label, @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView dateText, @NonNull LinearLayout details, @NonNull TextView fromText, @NonNull TextView toText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
    this.statusText = statusText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.details = details;
    this.fromText = fromText;
    this.toText = toText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params with attach set to false; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break keeps the failed id. For example, with icon,
    // badge and label found but statusText missing, the message names statusText and priceText
    // onward are never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details;
      // Assigning to LinearLayout casts the generic result, so a view of another type with this id
      // throws ClassCastException rather than being reported as missing.
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new FragmentSingleRewardsBinding((LinearLayout) rootView, icon, badge, label, statusText, priceText, dateText, details, fromText, toText, actionButton);
    }
    // Reached only via a break; turns the stored int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

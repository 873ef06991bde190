/*
 * Binds the view_banner layout: a LinearLayout root with title, subtitle and action texts and two
 * images. bind looks up each child by id in a fixed order and builds the binding only when all
 * five are found. The first missing view ends the labelled block and is reported by its resource
 * name. inflate inflates without attaching, adds the root to the parent when asked, and then binds
 * it.
 */
package com.selridex.designsystem.databinding;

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


import com.firstgreatwestern.R;

/**
 * View binding of the view_banner layout.
 */
public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView actionIcon;

  private ViewBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView action, @NonNull ImageView iconEnd, @NonNull ImageView actionIcon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
    this.iconEnd = iconEnd;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    missingId: {
      // The order decides only the error message: with both title and action missing, the
      // exception names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws if the root is not a
      // LinearLayout.
      return new ViewBannerBinding((LinearLayout) rootView, title, subtitle, action, iconEnd, actionIcon);
    }
    // getResourceName gives the package:type/entry form of the id and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

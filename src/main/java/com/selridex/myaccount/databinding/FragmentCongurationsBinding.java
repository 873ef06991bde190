/*
 * Typed view references for the fragment_congurations layout, built by bind from an inflated root.
 * bind resolves the eight required views by ID in field order and wraps the footerSection include
 * in RewardsTierSectionBinding. It constructs the holder only when all views are present, and the
 * first missing ID ends the search with a NullPointerException naming it. inflate creates the
 * layout, optionally attaches it and calls bind, so both entry points share the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_congurations layout.
 */
public final class FragmentCongurationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * An include, exposed as its binding object rather than as a raw view.
   */
  @NonNull
  public final RewardsTierSectionBinding footerSection;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentCongurationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RewardsTierSectionBinding footerSection, @NonNull LinearLayout bottomLayout, @NonNull RecyclerView itemList, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerSection = footerSection;
    this.bottomLayout = bottomLayout;
    this.itemList = itemList;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongurationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies the root's layout params, but the root is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_congurations, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongurationsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id set to the lookup that failed, and the
    // constructor is skipped. For example, if imageView is missing, titleText and the views after
    // it are never looked up.
    missingId: {
      id = R.id.topLayout;
      // The target type comes from the assignment. A view of another class under this ID fails
      // with ClassCastException rather than returning null.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerSection;
      View footerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (footerSectionView == null) {
        break missingId;
      }
      RewardsTierSectionBinding footerSection = RewardsTierSectionBinding.bind(footerSectionView);

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so it must be the layout's top-level view.
      return new FragmentCongurationsBinding((LinearLayout) rootView, topLayout, imageView, titleText, subtitleText, footerSection, bottomLayout, itemList, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example
    // <package>:id/itemList when the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

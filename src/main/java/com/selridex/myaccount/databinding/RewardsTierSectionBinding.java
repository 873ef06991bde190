/*
 * Holds typed references to the ten named views of the rewards_tier_section layout, which sit
 * under its LinearLayout root: texts, section layouts, a ProgressBar and an image. inflate builds
 * the views and hands the root to bind. bind finds each view by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws with the name of the first missing id.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the rewards_tier_section layout.
 */
public final class RewardsTierSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView membershipNumberText;

  @NonNull
  public final LinearLayout pointsSection;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView maxPointsText;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tierSection;

  @NonNull
  public final ImageView tierImage;

  @NonNull
  public final TextView tierNameText;

  @NonNull
  public final TextView tierLevelText;

  /**
   * Takes the views in the same order bind passes them; several TextViews are adjacent, so
   * swapping two would compile yet wire pointsText to the maximum text, for example.
   */
  private RewardsTierSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView membershipNumberText, @NonNull LinearLayout pointsSection, @NonNull TextView pointsText, @NonNull TextView maxPointsText, @NonNull LinearLayout progressGroup, @NonNull ProgressBar progressBar, @NonNull LinearLayout tierSection, @NonNull ImageView tierImage, @NonNull TextView tierNameText, @NonNull TextView tierLevelText) {
    this.rootView = rootView;
    this.membershipNumberText = membershipNumberText;
    this.pointsSection = pointsSection;
    this.pointsText = pointsText;
    this.maxPointsText = maxPointsText;
    this.progressGroup = progressGroup;
    this.progressBar = progressBar;
    this.tierSection = tierSection;
    this.tierImage = tierImage;
    this.tierNameText = tierNameText;
    this.tierLevelText = tierLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsTierSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but not attached, so parent only shapes layout parameters;
    // attachToParent true adds the root afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rewards_tier_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsTierSectionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id before searching, and a null breaks straight to the
    // throw with id naming that view. If both progressBar and tierImage are missing, the message
    // names progressBar, which is looked up first.
    missingId: {
      id = R.id.membershipNumberText;
      // The TextView type on the local casts the found view; a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      TextView membershipNumberText = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberText == null) {
        break missingId;
      }

      id = R.id.pointsSection;
      // Container views are required too; a layout lacking this one fails here even if the text
      // views exist.
      LinearLayout pointsSection = ViewBindings.findChildViewById(rootView, id);
      if (pointsSection == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.maxPointsText;
      TextView maxPointsText = ViewBindings.findChildViewById(rootView, id);
      if (maxPointsText == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tierSection;
      LinearLayout tierSection = ViewBindings.findChildViewById(rootView, id);
      if (tierSection == null) {
        break missingId;
      }

      id = R.id.tierImage;
      ImageView tierImage = ViewBindings.findChildViewById(rootView, id);
      if (tierImage == null) {
        break missingId;
      }

      id = R.id.tierNameText;
      TextView tierNameText = ViewBindings.findChildViewById(rootView, id);
      if (tierNameText == null) {
        break missingId;
      }

      id = R.id.tierLevelText;
      TextView tierLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tierLevelText == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the root given to bind to be
      // a LinearLayout.
      return new RewardsTierSectionBinding((LinearLayout) rootView, membershipNumberText, pointsSection, pointsText, maxPointsText, progressGroup, progressBar, tierSection, tierImage, tierNameText, tierLevelText);
    }
    // getResourceName turns the int id into readable package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_scan_qr layout. It exposes two LinearLayout groups, four ImageViews and seven
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind, the only caller of
 * the private constructor. bind looks up thirteen ids in a fixed order and throws a
 * NullPointerException that names the first missing one. Every field is final and non-null once an
 * instance exists.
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

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_scan_qr layout.
 */
public final class FragmentScanQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * leftLayout and rightLayout are looked up from the root like every other view, not used as
   * starting points for finding their own children.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * The label field names in this class are not contiguous; only the ids listed here are required,
   * and no others in the layout are bound.
   */
  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelTen;

  /**
   * Private and reached only from bind, after each of the thirteen views has been found.
   */
  private FragmentScanQrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftLayout, @NonNull ImageView iconOne, @NonNull TextView labelOne, @NonNull ImageView iconTwo, @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull LinearLayout rightLayout, @NonNull ImageView iconFour, @NonNull TextView labelFour, @NonNull ImageView iconFive, @NonNull TextView labelFive, @NonNull TextView labelSeven, @NonNull TextView labelTen) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.rightLayout = rightLayout;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
    this.iconFive = iconFive;
    this.labelFive = labelFive;
    this.labelSeven = labelSeven;
    this.labelTen = labelTen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the failed id for the message. For
    // example, with everything up to rightLayout found and iconFour absent, the exception names
    // iconFour and the five later ids are skipped.
    missingId: {
      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.iconOne;
      // The generic result is cast to ImageView on assignment, so a view of another type under
      // this id throws ClassCastException instead of being reported as missing.
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, no break can follow and the method returns below.
      id = R.id.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      // All children are present, so the only remaining failure is the root not being a
      // LinearLayout.
      return new FragmentScanQrBinding((LinearLayout) rootView, leftLayout, iconOne, labelOne, iconTwo, labelTwo, labelThree, rightLayout, iconFour, labelFour, iconFive, labelFive, labelSeven, labelTen);
    }
    // Reached only through a break; getResourceName turns the recorded int id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the discount_tag layout's LinearLayout root and five of its children.
 * inflate builds the layout from resources and hands the result to bind. bind finds each child by
 * id once, in a fixed order, and either returns a complete binding or throws, naming the first
 * child it could not find. The fields are final and set only by the private constructor.
 */
package app.ui.binding;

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
 * View binding of the discount_tag layout.
 */
public final class DiscountTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View tagBackground;

  @NonNull
  public final ImageView leadingIcon;

  private DiscountTagBinding(@NonNull LinearLayout rootView, @NonNull TextView discountText, @NonNull View tagView, @NonNull TextView tagText, @NonNull View tagBackground, @NonNull ImageView leadingIcon) {
    this.leadingIcon = leadingIcon;
    this.rootView = rootView;
    this.discountText = discountText;
    this.tagView = tagView;
    this.tagText = tagText;
    this.tagBackground = tagBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters for the root. When
    // attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.discount_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountTagBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // Each lookup sets id first. If tagView is absent, the break leaves id at R.id.tagView, and
      // the message names that resource.
      id = R.id.tagView;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tagBackground;
      View tagBackground = ViewBindings.findChildViewById(rootView, id);
      if (tagBackground == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new DiscountTagBinding((LinearLayout) rootView, discountText, tagView, tagText, tagBackground, leadingIcon);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the absent child's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate builds the bottom_include tree, and bind collects its button, two images and three text
 * views into non-null fields, throwing as soon as one is absent. Lookups search only below the
 * given root, so a root that is not a ViewGroup fails on the first id.
 */
package app.binding;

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
 * View binding of the bottom_include layout.
 */
public final class BottomIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView cardTitle;

  private BottomIncludeBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull ImageView infoIcon, @NonNull ImageView bottomIcon, @NonNull TextView yearText, @NonNull TextView priceText, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoIcon = infoIcon;
    this.bottomIcon = bottomIcon;
    this.yearText = yearText;
    this.priceText = priceText;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes, and adding
    // it by hand afterwards means bind still receives the new root rather than parent.
    View root = inflater.inflate(R.layout.bottom_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomIncludeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out to the throw below, skipping the
    // constructor, with id still holding the id that failed.
    missingId: {
      // Setting id before each lookup is what lets the message name the right view; if infoIcon
      // and yearText are both missing, only infoIcon is reported.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new BottomIncludeBinding((LinearLayout) rootView, closeButton, infoIcon, bottomIcon, yearText, priceText, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's full resource name, for example one
    // ending in id/closeButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

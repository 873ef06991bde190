/*
 * Binds the title, subtitle and chevron icon views of a texts_with_chevron tree. Unlike the other
 * bindings here, inflate always adds the new root to the parent, so parent is required. bind runs
 * after the add, looks each child up by ID, and fails on the first one that is absent.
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
 * View binding of the texts_with_chevron layout.
 */
public final class TextsWithChevronBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView chevronIcon;

  private TextsWithChevronBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView chevronIcon) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.chevronIcon = chevronIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout into [parent] and attaches it there. */
  @NonNull
  public static TextsWithChevronBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The inflater call itself does not attach. This lets the next line add the view, while the
    // root still gets layout parameters generated from parent.
    View root = inflater.inflate(R.layout.texts_with_chevron, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static TextsWithChevronBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, subtitle, then chevronIcon. Only the first missing one is reported,
    // because the block is left at that point.
    missingId: {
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

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top-level view is not a LinearLayout.
      return new TextsWithChevronBinding((LinearLayout) rootView, title, subtitle, chevronIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

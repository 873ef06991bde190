/*
 * Binds the linkable_text_view_block layout to its LinearLayout root and its single
 * MaterialTextView. inflate and bind work in sequence. The tree is created unattached, added to
 * the parent if asked, then searched for the text view. If the view is absent, an exception
 * carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.firstgreatwestern.R;

/**
 * View binding of the linkable_text_view_block layout.
 */
public final class LinkableTextViewBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView text;

  private LinkableTextViewBlockBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkableTextViewBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.linkable_text_view_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkableTextViewBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // id already holds R.id.text, so a null lookup gives an error message naming text.
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LinkableTextViewBlockBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

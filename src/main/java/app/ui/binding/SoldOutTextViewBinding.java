/*
 * Binds the sold_out_text_view layout, a LinearLayout root holding start and end background views
 * and a text view. inflate builds the tree and hands it to bind. bind resolves the three children
 * by id in that order and throws, naming the first one absent, so a returned binding never has an
 * empty field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.firstgreatwestern.R;

/**
 * View binding of the sold_out_text_view layout.
 */
public final class SoldOutTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View startBackground;

  @NonNull
  public final View endBackground;

  @NonNull
  public final TextView text;

  private SoldOutTextViewBinding(@NonNull LinearLayout rootView, @NonNull View startBackground, @NonNull View endBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.startBackground = startBackground;
    this.endBackground = endBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldOutTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, which the next lines
    // may add to the parent.
    View root = inflater.inflate(R.layout.sold_out_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoldOutTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.startBackground;
      View startBackground = ViewBindings.findChildViewById(rootView, id);
      if (startBackground == null) {
        break missingId;
      }

      id = R.id.endBackground;
      // A missing endBackground stops the search here, and the message reports endBackground even
      // if text is also absent.
      View endBackground = ViewBindings.findChildViewById(rootView, id);
      if (endBackground == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout.
      return new SoldOutTextViewBinding((LinearLayout) rootView, startBackground, endBackground, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

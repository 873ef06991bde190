/*
 * Binds the extra_info_layout layout, a LinearLayout root holding a LinearLayout container and a
 * text view. inflate creates the view tree without attaching it, adds it to the parent if asked,
 * then calls bind. bind looks up both children by id and throws, naming the absent one, if either
 * cannot be found.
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
 * View binding of the extra_info_layout layout.
 */
public final class ExtraInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout textWithIconContainer;

  @NonNull
  public final TextView text;

  private ExtraInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout textWithIconContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.textWithIconContainer = textWithIconContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout parameters
    // without being added twice.
    View root = inflater.inflate(R.layout.extra_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and lands on the throw, with id still
    // set to the child looked up last.
    missingId: {
      id = R.id.textWithIconContainer;
      LinearLayout textWithIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (textWithIconContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both children were found, so every field of the binding is non-null.
      return new ExtraInfoLayoutBinding((LinearLayout) rootView, textWithIconContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

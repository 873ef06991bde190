/*
 * Binds modal_search_field so callers get its AppCompatEditText directly as searchEditText.
 * inflate creates the LinearLayout-rooted tree, adds it to the parent only on request, and calls
 * bind. bind looks up the edit text and throws, naming the id, if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.firstgreatwestern.R;

/**
 * View binding of the modal_search_field layout.
 */
public final class ModalSearchFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  private ModalSearchFieldBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalSearchFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.modal_search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic result is assigned to an AppCompatEditText, so a view of another type under
      // this id fails here with ClassCastException.
      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Built only after the lookup succeeds; the root must be a LinearLayout.
      return new ModalSearchFieldBinding((LinearLayout) rootView, searchEditText);
    }
    // With a single lookup, the name reported here is always that of searchEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout layout with three plain TextViews for start, middle and end. bind finds
 * them by ID in that order and throws naming the first missing one; inflate creates the tree and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class TextTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private TextTripleBinding(@NonNull ConstraintLayout root, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true because addView is called on it;
    // inflating unattached still lets parent supply layout params.
    View root = inflater.inflate(R.layout.textTriple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTripleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null breaks out with id at the failing view's ID.
    missingId: {
      id = R.id.startText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.middleText;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root is cast only after all three are found, so missing children are reported before a
      // wrong root type.
      return new TextTripleBinding((ConstraintLayout) rootView, text1, text2, text3);
    }
    // Example: with R.id.startText found and R.id.middleText missing, the message names
    // middleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

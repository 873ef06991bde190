/*
 * Binds the item_terms_and_conditions_ncot layout, a LinearLayout root holding a check box and a
 * terms text view. inflate builds the tree and passes the root to bind, which finds the check box
 * first and then the text. bind returns the binding only when both views exist and otherwise
 * throws naming the missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the item_terms_and_conditions_ncot layout.
 */
public final class ItemTermsAndConditionsNcotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView termsText;

  private ItemTermsAndConditionsNcotBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsAndConditionsNcotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The manual addView below keeps the returned view as the item root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_terms_and_conditions_ncot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsAndConditionsNcotBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up before the text, so when both are missing the error names the
    // checkbox id.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemTermsAndConditionsNcotBinding((LinearLayout) rootView, checkbox, termsText);
    }
    // getResourceName yields the symbolic name of the id that failed, which keeps the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

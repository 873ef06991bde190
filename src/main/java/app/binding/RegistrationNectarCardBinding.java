/*
 * Binds the registration_nectar_card layout, a LinearLayout root holding a TextView label, a
 * Material TextInputLayout and an EditText, each kept as a final public field. inflate builds the
 * tree with parent's layout params, attaches it by hand if asked, and passes the root to bind.
 * bind finds the three children in field order and returns a binding only when all are present,
 * otherwise throwing with the first absent id. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the registration_nectar_card layout.
 */
public final class RegistrationNectarCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nestedNectarLabel;

  @NonNull
  public final TextInputLayout nestedNectarInputLayout;

  @NonNull
  public final EditText nestedNectarEditText;

  private RegistrationNectarCardBinding(@NonNull LinearLayout rootView, @NonNull TextView nestedNectarLabel, @NonNull TextInputLayout nestedNectarInputLayout, @NonNull EditText nestedNectarEditText) {
    this.rootView = rootView;
    this.nestedNectarLabel = nestedNectarLabel;
    this.nestedNectarInputLayout = nestedNectarInputLayout;
    this.nestedNectarEditText = nestedNectarEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationNectarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself; the root is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_nectar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationNectarCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it naming the view that was not
    // found for the message below.
    missingId: {
      id = R.id.nestedNectarLabel;
      TextView nestedNectarLabel = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarLabel == null) {
        break missingId;
      }

      id = R.id.nestedNectarInputLayout;
      TextInputLayout nestedNectarInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarInputLayout == null) {
        break missingId;
      }

      id = R.id.nestedNectarEditText;
      // The EditText is found by its own id rather than through the TextInputLayout, so it needs
      // that id wherever it sits beneath the root.
      EditText nestedNectarEditText = ViewBindings.findChildViewById(rootView, id);
      if (nestedNectarEditText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
      return new RegistrationNectarCardBinding((LinearLayout) rootView, nestedNectarLabel, nestedNectarInputLayout, nestedNectarEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

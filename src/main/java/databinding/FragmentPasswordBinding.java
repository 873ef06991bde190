/*
 * Binds fragment_password: three TextInputLayout and EditText pairs for the current, new and
 * confirmed password, then a validation LinearLayout with a title and seven rule text views.
 * inflate creates the tree under an optional parent and passes its root to bind. bind resolves the
 * fifteen children in a fixed order and builds the holder only if every one is present. A missing
 * child makes bind throw a NullPointerException naming the first absent id, so it never returns a
 * partly filled binding.
 */
package databinding;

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
 * View binding of the fragment_password layout.
 */
public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input layouts and their edit texts are stored as separate fields, each resolved from its own
   * id, so code can reach a text field directly without going through its layout.
   */
  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final EditText confirmPasswordEditText;

  /**
   * validationLayout and the texts after it are all resolved independently; keeping the container
   * gives one view for the whole group while each rule text stays directly reachable.
   */
  @NonNull
  public final LinearLayout validationLayout;

  @NonNull
  public final TextView validationTitle;

  @NonNull
  public final TextView validationLengthTextView;

  @NonNull
  public final TextView validationLowerCaseTextView;

  @NonNull
  public final TextView validationUpperCaseTextView;

  @NonNull
  public final TextView validationNumberTextView;

  @NonNull
  public final TextView validationSpecialTextView;

  @NonNull
  public final TextView validationForbiddenCharacters;

  @NonNull
  public final TextView validationEmailAndName;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout currentPasswordInputLayout, @NonNull EditText currentPasswordEditText, @NonNull TextInputLayout newPasswordInputLayout, @NonNull EditText newPasswordEditText, @NonNull TextInputLayout confirmPasswordInputLayout, @NonNull EditText confirmPasswordEditText, @NonNull LinearLayout validationLayout, @NonNull TextView validationTitle, @NonNull TextView validationLengthTextView, @NonNull TextView validationLowerCaseTextView, @NonNull TextView validationUpperCaseTextView, @NonNull TextView validationNumberTextView, @NonNull TextView validationSpecialTextView, @NonNull TextView validationForbiddenCharacters, @NonNull TextView validationEmailAndName) {
    this.rootView = rootView;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.validationLayout = validationLayout;
    this.validationTitle = validationTitle;
    this.validationLengthTextView = validationLengthTextView;
    this.validationLowerCaseTextView = validationLowerCaseTextView;
    this.validationUpperCaseTextView = validationUpperCaseTextView;
    this.validationNumberTextView = validationNumberTextView;
    this.validationSpecialTextView = validationSpecialTextView;
    this.validationForbiddenCharacters = validationForbiddenCharacters;
    this.validationEmailAndName = validationEmailAndName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root instead of the parent;
    // attachToParent true then adds it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: the three input pairs first, then the validation container and
    // its eight texts. If validationNumberTextView and validationEmailAndName are both missing,
    // the block exits after the twelfth lookup with id set to R.id.validationNumberTextView, and
    // the later one is never checked.
    missingId: {
      id = R.id.currentPasswordInputLayout;
      // A view with this id but of another class makes the typed assignment throw
      // ClassCastException before the null check is reached.
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      EditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      TextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.validationLayout;
      LinearLayout validationLayout = ViewBindings.findChildViewById(rootView, id);
      if (validationLayout == null) {
        break missingId;
      }

      id = R.id.validationTitle;
      TextView validationTitle = ViewBindings.findChildViewById(rootView, id);
      if (validationTitle == null) {
        break missingId;
      }

      id = R.id.validationLengthTextView;
      TextView validationLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationLengthTextView == null) {
        break missingId;
      }

      id = R.id.validationLowerCaseTextView;
      TextView validationLowerCaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationLowerCaseTextView == null) {
        break missingId;
      }

      id = R.id.validationUpperCaseTextView;
      TextView validationUpperCaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationUpperCaseTextView == null) {
        break missingId;
      }

      id = R.id.validationNumberTextView;
      TextView validationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationNumberTextView == null) {
        break missingId;
      }

      id = R.id.validationSpecialTextView;
      TextView validationSpecialTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationSpecialTextView == null) {
        break missingId;
      }

      id = R.id.validationForbiddenCharacters;
      TextView validationForbiddenCharacters = ViewBindings.findChildViewById(rootView, id);
      if (validationForbiddenCharacters == null) {
        break missingId;
      }

      id = R.id.validationEmailAndName;
      TextView validationEmailAndName = ViewBindings.findChildViewById(rootView, id);
      if (validationEmailAndName == null) {
        break missingId;
      }

      // Every local here has passed its null check; the root cast fails with ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new FragmentPasswordBinding((LinearLayout) rootView, currentPasswordInputLayout, currentPasswordEditText, newPasswordInputLayout, newPasswordEditText, confirmPasswordInputLayout, confirmPasswordEditText, validationLayout, validationTitle, validationLengthTextView, validationLowerCaseTextView, validationUpperCaseTextView, validationNumberTextView, validationSpecialTextView, validationForbiddenCharacters, validationEmailAndName);
    }
    // id names the view that failed; its resource name makes the error point at the exact entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

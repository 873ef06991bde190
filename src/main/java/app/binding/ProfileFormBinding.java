/*
 * Binds the profile form: a toolbar header include, a section title, name and email inputs, three
 * label and value text pairs, a summary include and a button row, under a ConstraintLayout root.
 * Both includes are found as plain views and wrapped at once by their own bindings,
 * ToolbarItemBinding and HeaderBinding2, so their children are reached through those objects.
 * inflate and bind follow the same path as the other layouts: detached inflation, an optional add
 * to the parent, then ordered lookups that either build the binding or throw a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  /**
   * A nested binding rather than a view: bind creates it from the view found under
   * R.id.headerInclude.
   */
  @NonNull
  public final ToolbarItemBinding headerInclude;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  /**
   * Nested binding created in bind from the view under profileSummaryInclude; its children are
   * looked up by HeaderBinding2, not here.
   */
  @NonNull
  public final HeaderBinding2 summaryInclude;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  /**
   * Many parameters share the TextView or EditText type, so bind's argument order must match
   * exactly; swapping two labels or values compiles and binds the wrong text.
   */
  private ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarItemBinding headerInclude, @NonNull TextView sectionTitle,
      @NonNull EditText nameInput, @NonNull EditText emailInput,
      @NonNull TextView firstLabel, @NonNull TextView firstValue,
      @NonNull TextView secondLabel, @NonNull TextView secondValue,
      @NonNull TextView thirdLabel, @NonNull TextView thirdValue,
      @NonNull HeaderBinding2 summaryInclude, @NonNull LinearLayoutCompat buttonRow) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.sectionTitle = sectionTitle;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.summaryInclude = summaryInclude;
    this.buttonRow = buttonRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The name the existing-card form reads its card number input under.
  public EditText getEtGarvoriaNumber() { return emailInput; }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the profile form's own root for bind; parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.profileForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The header's binding is built right away, before the remaining lookups, so it runs even
      // when a later child of this layout turns out to be missing.
      ToolbarItemBinding binding_headerInclude = ToolbarItemBinding.bind(headerInclude);

      id = R.id.profileSectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.profileNameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.profileEmailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.profileFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.profileFirstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.profileSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.profileSecondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.profileThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.profileThirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.profileSummaryInclude;
      View summaryInclude = ViewBindings.findChildViewById(rootView, id);
      if (summaryInclude == null) {
        break missingId;
      }
      // HeaderBinding2.bind runs here, after the three label and value pairs have been found and
      // before the button row is checked.
      HeaderBinding2 binding_summaryInclude = HeaderBinding2.bind(summaryInclude);

      id = R.id.profileButtonRow;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      return new ProfileFormBinding((ConstraintLayout) rootView, binding_headerInclude,
          sectionTitle, nameInput, emailInput, firstLabel, firstValue, secondLabel, secondValue,
          thirdLabel, thirdValue, binding_summaryInclude, buttonRow);
    }
    // Example: if all views through profileThirdValue are present but profileSummaryInclude is
    // absent, id was last set to that include and the message names it; HeaderBinding2.bind is
    // then never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the form_frame layout: five EditText inputs, an icon and five text views under a
 * FrameLayout root. inflate creates the layout without attaching it, adds it to the parent only on
 * request, then delegates to bind. bind finds the eleven children in a fixed order and builds the
 * binding only if none is missing. The first absent child stops bind and becomes the resource name
 * in a NullPointerException, so no binding exists with a partly filled set of fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  /**
   * The call in bind must keep this parameter order: several parameters share a type, so swapping
   * two EditText or two TextView arguments compiles and silently binds the wrong view.
   */
  private FormBinding2(@NonNull FrameLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull EditText fourthInput,
      @NonNull EditText fifthInput, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull TextView helperText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.fourthInput = fourthInput;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.fifthInput = fifthInput;
    this.errorText = errorText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the form's FrameLayout itself, which bind casts at the end;
    // parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.form_frame, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Inputs are checked first, first to fifth, then the icon and the text views; this order
      // decides which id is reported when several are absent.
      id = R.id.formFirstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.formSecondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.formThirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.formFourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.formFifthInput;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.formIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.formHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.formErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.formHelperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if form_frame's root is
      // not a FrameLayout.
      return new FormBinding2((FrameLayout) rootView, firstInput, secondInput, thirdInput,
          fourthInput, fifthInput, iconImage, titleText, subtitleText, hintText, errorText,
          helperText);
    }
    // Example: if formFirstInput through formThirdInput exist but formFourthInput does not, id was
    // last set to formFourthInput, and that name goes into the message even if later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

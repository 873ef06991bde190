/*
 * Binds 29 required views and two included layouts of the digital card fees form to typed fields.
 * bind looks ids up one by one inside a labelled block and wraps each include's root in that
 * include's own binding. It reaches the constructor only when every lookup succeeds; the first
 * miss breaks out to a throw that names that id. The field list, the lookup order and the
 * constructor arguments all follow the same sequence.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.selridex.uicomponents.progress.ProgressLayout;

/** View binding of layout digital_card_fees_fragment: the address form of the digital card purchase, with its title bar and back bar. */
public final class DigitalCardFeesFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPostcodeLabel;

  /**
   * Holds the binding object of an included layout rather than a view; that layout's root is the
   * view with id layoutIncludeSave.
   */
  @NonNull
  public final DigitalCardSaveBarBinding layoutIncludeSave;

  /**
   * Also an included layout's binding, built from the view with id headerLayout.
   */
  @NonNull
  public final DigitalCardHeaderBinding headerLayout;

  @NonNull
  public final Spinner contactSpinner;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * etCounty, etState, etPostcode and etZipPostcode are all bound at once, so all four must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etAddress3;

  @NonNull
  public final EditText etTown;

  @NonNull
  public final EditText etCounty;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etZipPostcode;

  /**
   * There is one error text per entry field, each looked up separately; the binding keeps no link
   * between a field and its error view.
   */
  @NonNull
  public final TextView tvAddress1Error;

  @NonNull
  public final TextView tvAddress2Error;

  @NonNull
  public final TextView tvAddress3Error;

  @NonNull
  public final TextView tvTownError;

  @NonNull
  public final TextView tvCountyError;

  @NonNull
  public final TextView tvStateError;

  @NonNull
  public final TextView tvPostcodeError;

  @NonNull
  public final TextView tvZipPostcodeError;

  @NonNull
  public final TextView tvCountyLabel;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvZipPostcodeLabel;

  @NonNull
  public final TextView tvPostcodeHint;

  @NonNull
  public final TextView tvInternationalHint;

  @NonNull
  public final Button findButton;

  @NonNull
  public final Button payButton;

  @NonNull
  public final CheckBox remarketingCheckBox;

  @NonNull
  public final LinearLayout llDigitalCard;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Receives the views, already typed, in bind's order. With 32 arguments of overlapping types,
   * swapping two TextViews would still compile but bind the wrong view, so the argument order must
   * follow the field list.
   */
  private DigitalCardFeesFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPostcodeLabel,
      @NonNull DigitalCardSaveBarBinding layoutIncludeSave,
      @NonNull DigitalCardHeaderBinding headerLayout, @NonNull Spinner contactSpinner,
      @NonNull Spinner typeSpinner, @NonNull EditText etAddress1, @NonNull EditText etAddress2,
      @NonNull EditText etAddress3, @NonNull EditText etTown, @NonNull EditText etCounty,
      @NonNull EditText etState, @NonNull EditText etPostcode, @NonNull EditText etZipPostcode,
      @NonNull TextView tvAddress1Error, @NonNull TextView tvAddress2Error,
      @NonNull TextView tvAddress3Error, @NonNull TextView tvTownError,
      @NonNull TextView tvCountyError, @NonNull TextView tvStateError,
      @NonNull TextView tvPostcodeError, @NonNull TextView tvZipPostcodeError,
      @NonNull TextView tvCountyLabel, @NonNull TextView tvStateLabel,
      @NonNull TextView tvZipPostcodeLabel, @NonNull TextView tvPostcodeHint,
      @NonNull TextView tvInternationalHint, @NonNull Button findButton,
      @NonNull Button payButton, @NonNull CheckBox remarketingCheckBox,
      @NonNull LinearLayout llDigitalCard, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.tvPostcodeLabel = tvPostcodeLabel;
    this.layoutIncludeSave = layoutIncludeSave;
    this.headerLayout = headerLayout;
    this.contactSpinner = contactSpinner;
    this.typeSpinner = typeSpinner;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etAddress3 = etAddress3;
    this.etTown = etTown;
    this.etCounty = etCounty;
    this.etState = etState;
    this.etPostcode = etPostcode;
    this.etZipPostcode = etZipPostcode;
    this.tvAddress1Error = tvAddress1Error;
    this.tvAddress2Error = tvAddress2Error;
    this.tvAddress3Error = tvAddress3Error;
    this.tvTownError = tvTownError;
    this.tvCountyError = tvCountyError;
    this.tvStateError = tvStateError;
    this.tvPostcodeError = tvPostcodeError;
    this.tvZipPostcodeError = tvZipPostcodeError;
    this.tvCountyLabel = tvCountyLabel;
    this.tvStateLabel = tvStateLabel;
    this.tvZipPostcodeLabel = tvZipPostcodeLabel;
    this.tvPostcodeHint = tvPostcodeHint;
    this.tvInternationalHint = tvInternationalHint;
    this.findButton = findButton;
    this.payButton = payButton;
    this.remarketingCheckBox = remarketingCheckBox;
    this.llDigitalCard = llDigitalCard;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalCardFeesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalCardFeesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root gets layout params for that
    // parent and the inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.digital_card_fees_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalCardFeesFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a check breaks out it still holds the id that
    // failed, and the throw after the block names that id.
    int id;
    // break missingId jumps past the end of the block straight to the throw; the return inside the
    // block is the only normal exit.
    missingId: {
      id = R.id.tvPostcodeLabel;
      // Each assignment to a typed local casts the found view, so a layout that uses another class
      // for this id fails here with ClassCastException rather than the absent-view message.
      TextView tvPostcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcodeLabel == null) {
        break missingId;
      }

      id = R.id.layoutIncludeSave;
      // Only the include's root is looked up here, kept as a plain View, because its children
      // belong to DigitalCardSaveBarBinding.
      View layoutIncludeSaveRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeSaveRoot == null) {
        break missingId;
      }
      // Called only after the null check, so the included binding is never handed a null root.
      DigitalCardSaveBarBinding layoutIncludeSave = DigitalCardSaveBarBinding.bind(layoutIncludeSaveRoot);

      id = R.id.headerLayout;
      View headerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutRoot == null) {
        break missingId;
      }
      // Works the same way as the save bar: DigitalCardHeaderBinding binds the header's own
      // children from this root.
      DigitalCardHeaderBinding headerLayout = DigitalCardHeaderBinding.bind(headerLayoutRoot);

      id = R.id.contactSpinner;
      // A layout that declares AppCompatSpinner still passes this cast, since AppCompatSpinner
      // extends Spinner.
      Spinner contactSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactSpinner == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.etAddress1;
      // The address fields are looked up top to bottom. Example: with etTown absent, etAddress1 to
      // etAddress3 are found, the block breaks at etTown's check, and the message names etTown;
      // etCounty onward are never looked up.
      EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.etAddress2;
      EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.etAddress3;
      EditText etAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress3 == null) {
        break missingId;
      }

      id = R.id.etTown;
      EditText etTown = ViewBindings.findChildViewById(rootView, id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.etCounty;
      EditText etCounty = ViewBindings.findChildViewById(rootView, id);
      if (etCounty == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etPostcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.etZipPostcode;
      EditText etZipPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipPostcode == null) {
        break missingId;
      }

      id = R.id.tvAddress1Error;
      // Error views are looked up after all entry fields, so an absent entry field is reported
      // before any absent error view.
      TextView tvAddress1Error = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1Error == null) {
        break missingId;
      }

      id = R.id.tvAddress2Error;
      TextView tvAddress2Error = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2Error == null) {
        break missingId;
      }

      id = R.id.tvAddress3Error;
      TextView tvAddress3Error = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress3Error == null) {
        break missingId;
      }

      id = R.id.tvTownError;
      TextView tvTownError = ViewBindings.findChildViewById(rootView, id);
      if (tvTownError == null) {
        break missingId;
      }

      id = R.id.tvCountyError;
      TextView tvCountyError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyError == null) {
        break missingId;
      }

      id = R.id.tvStateError;
      TextView tvStateError = ViewBindings.findChildViewById(rootView, id);
      if (tvStateError == null) {
        break missingId;
      }

      id = R.id.tvPostcodeError;
      TextView tvPostcodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcodeError == null) {
        break missingId;
      }

      id = R.id.tvZipPostcodeError;
      TextView tvZipPostcodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvZipPostcodeError == null) {
        break missingId;
      }

      id = R.id.tvCountyLabel;
      // Labels and hints are required like every other view here; none of them is optional in this
      // binding.
      TextView tvCountyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyLabel == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvZipPostcodeLabel;
      TextView tvZipPostcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZipPostcodeLabel == null) {
        break missingId;
      }

      id = R.id.tvPostcodeHint;
      TextView tvPostcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcodeHint == null) {
        break missingId;
      }

      id = R.id.tvInternationalHint;
      TextView tvInternationalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalHint == null) {
        break missingId;
      }

      id = R.id.findButton;
      // Any Button subclass in the layout fits, since the cast checks only for Button.
      Button findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.remarketingCheckBox;
      CheckBox remarketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (remarketingCheckBox == null) {
        break missingId;
      }

      id = R.id.llDigitalCard;
      LinearLayout llDigitalCard = ViewBindings.findChildViewById(rootView, id);
      if (llDigitalCard == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Looked up last; the layout must declare this view as a ProgressLayout or a subclass of it
      // for the cast to pass.
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. The root cast throws ClassCastException unless
      // the layout's root is a LinearLayout.
      return new DigitalCardFeesFragmentBinding((LinearLayout) rootView, tvPostcodeLabel, layoutIncludeSave, headerLayout,
      contactSpinner, typeSpinner, etAddress1, etAddress2, etAddress3, etTown, etCounty,
      etState, etPostcode, etZipPostcode, tvAddress1Error, tvAddress2Error, tvAddress3Error,
      tvTownError, tvCountyError, tvStateError, tvPostcodeError, tvZipPostcodeError,
      tvCountyLabel, tvStateLabel, tvZipPostcodeLabel, tvPostcodeHint, tvInternationalHint,
      findButton, payButton, remarketingCheckBox, llDigitalCard, progressLayout);
    }
    // The resource name is fetched only on failure, and it names the first absent id in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

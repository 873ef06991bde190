/*
 * Gives typed, non-null access to the views of the form layout: text fields with their input
 * layouts, guidelines, a view flipper, a group, a progress layout, a submit button, a check box, a
 * spinner and three included sub-layouts. inflate builds the tree and passes its root to bind.
 * bind searches for forty-one children by resource ID in a fixed order, wraps each include's root
 * in its own binding as it goes and reuses the root itself as firstPanel. It calls the private
 * constructor only after all of these have been found, and the first missing view raises a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.selridex.uicomponents.widget.FGTextInputSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.firstgreatwestern.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls. A
 * FormBinding therefore exists only with every reference filled, and inflate also goes through
 * bind.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Held under a different name from the constructor parameter rootView. It is the same object
     * as firstPanel, so getRoot and firstPanel return one instance.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Text field found under ID addressInput. It is paired by name with addressLayout, which bind
     * looks up right after it.
     */
    @NonNull
    public final TextInputEditText addressInput;

    /**
     * A ViewFlipper shows one child at a time, but bind still finds views inside its other
     * children. The search does not consider visibility, so hidden or gone views under a required
     * ID count as present.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Found under formLinkText, not linkText; the field name and resource ID differ.
     */
    @NonNull
    public final TextView linkText;

    /**
     * A ConstraintLayout Group, a helper view that applies its visibility and elevation to the
     * views it references. It is the last child bind looks up.
     */
    @NonNull
    public final Group fieldGroup;

    /**
     * Guideline views only mark positions for constraints and draw nothing. bind still requires
     * them under endGuide and startGuide.
     */
    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final AppCompatTextView infoText;

    /**
     * Looked up first of all, under formTitleText rather than titleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView codeLabel;

    /**
     * Not searched for: bind assigns the root itself here. This field and getRoot are the same
     * instance, and firstPanel can never be a child view.
     */
    @NonNull
    public final ConstraintLayout firstPanel;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final FrameLayout sectionFrame;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextInputLayout codeLayout;

    /**
     * Binding built by ActionButtonBinding.bind from the view with ID firstInclude. It is built on
     * the spot, before secondInclude and the later views are searched.
     */
    @NonNull
    public final ActionButtonBinding firstInclude;

    @NonNull
    public final TextView flipperTitle;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Binding built by IncludeSectionBinding.bind from the view with ID sectionInclude. It is the
     * first of the three includes to be found.
     */
    @NonNull
    public final IncludeSectionBinding sectionInclude;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final FrameLayout errorFrame;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView hintText;

    /**
     * A ConstraintLayout found below the root. Unlike firstPanel, it is a separate view from the
     * root.
     */
    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final View dividerView;

    /**
     * Found under formCaptionText, not captionText.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextInputEditText emailInput;

    /**
     * Typed Button, so any Button subclass under the submitButton ID passes its assignment.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * Wraps the view with ID secondInclude through ConstraintRootBinding.bind, which casts it, so
     * that view must be a ConstraintLayout. The resulting binding offers getRoot and nothing else.
     */
    @NonNull
    public final ConstraintRootBinding secondInclude;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Typed FGTextInputSpinner and looked up just before countryLayout.
     */
    @NonNull
    public final FGTextInputSpinner countrySpinner;

    /**
     * The seventh TextInputLayout. It is paired by name with countrySpinner rather than with a
     * text field.
     */
    @NonNull
    public final TextInputLayout countryLayout;

    /**
     * Takes the root plus forty-two views in an order unlike the field order, and the argument
     * list in bind must follow it position by position. Ten parameters are TextView, seven
     * TextInputLayout and six TextInputEditText, so exchanging two of the same type, such as
     * emailInput and passwordInput, still compiles and binds each field to the other's view.
     * rootView and firstPanel receive the same object.
     */
    private FormBinding(@NonNull ConstraintLayout rootView,
                         @NonNull TextView titleText,
                         @NonNull TextInputEditText emailInput,
                         @NonNull TextInputLayout emailLayout,
                         @NonNull ConstraintLayout firstPanel,
                         @NonNull ConstraintLayout secondPanel,
                         @NonNull TextInputEditText passwordInput,
                         @NonNull TextInputLayout passwordLayout,
                         @NonNull TextInputEditText phoneInput,
                         @NonNull TextInputLayout phoneLayout,
                         @NonNull TextInputEditText nameInput,
                         @NonNull TextInputLayout nameLayout,
                         @NonNull Guideline startGuide,
                         @NonNull Guideline endGuide,
                         @NonNull TextInputEditText addressInput,
                         @NonNull TextInputLayout addressLayout,
                         @NonNull FrameLayout errorFrame,
                         @NonNull TextView errorText,
                         @NonNull ViewFlipper viewFlipper,
                         @NonNull TextView flipperTitle,
                         @NonNull TextInputEditText codeInput,
                         @NonNull TextInputLayout codeLayout,
                         @NonNull TextView codeLabel,
                         @NonNull IncludeSectionBinding sectionInclude,
                         @NonNull FrameLayout sectionFrame,
                         @NonNull TextView hintText,
                         @NonNull TextView primaryText,
                         @NonNull TextView secondaryText,
                         @NonNull AppCompatTextView tertiaryText,
                         @NonNull ProgressLayout progressLayout,
                         @NonNull Button submitButton,
                         @NonNull TextView footerText,
                         @NonNull ActionButtonBinding firstInclude,
                         @NonNull ConstraintRootBinding secondInclude,
                         @NonNull ScrollView scrollView,
                         @NonNull View dividerView,
                         @NonNull AppCompatCheckBox checkBox,
                         @NonNull TextView linkText,
                         @NonNull TextView captionText,
                         @NonNull AppCompatTextView infoText,
                         @NonNull FGTextInputSpinner countrySpinner,
                         @NonNull TextInputLayout countryLayout,
                         @NonNull Group fieldGroup) {
        // Stored as rootLayout. firstPanel, set a few lines below, is the same reference.
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.errorFrame = errorFrame;
        this.errorText = errorText;
        this.viewFlipper = viewFlipper;
        this.flipperTitle = flipperTitle;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.codeLabel = codeLabel;
        this.sectionInclude = sectionInclude;
        this.sectionFrame = sectionFrame;
        this.hintText = hintText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.progressLayout = progressLayout;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.checkBox = checkBox;
        this.linkText = linkText;
        this.captionText = captionText;
        this.infoText = infoText;
        this.countrySpinner = countrySpinner;
        this.countryLayout = countryLayout;
        this.fieldGroup = fieldGroup;
    }

    /**
     * Returns the root passed to bind, the same instance as firstPanel.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.form with attachToParent false while passing parent, so the root receives
     * layout parameters built for that parent, and then adds it with addView if asked. Passing
     * true to the inflater would make it return parent instead of the form's root, and bind would
     * then search parent's children and cast parent. If bind throws, the view has already been
     * added.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores each target ID in id before searching, so a null result falls through every enclosing
     * if and leaves id naming the failed view. The constructor is reached only from the innermost
     * branch, after all forty-one searches succeed. Because the lookups are generic, a view found
     * under a required ID but of the wrong class throws ClassCastException at its assignment
     * rather than the missing-view error.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Declared outside the nested ifs so that the failure path after them can read the last ID
        // tried.
        int id;
        // Lookup order fixes which ID an error names: if formTitleText and codeInput were both
        // missing, only formTitleText is reported. findChildViewById searches the root's children
        // and their descendants, not the root itself, and when an ID appears twice the first match
        // in child order wins.
        id = R.id.formTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.emailLayout;
                TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                if (emailLayout != null) {
                    // The root layout doubles as the first panel.
                    ConstraintLayout firstPanel = (ConstraintLayout) rootView;
                    // The root was cast just above, so a root of any class other than
                    // ConstraintLayout throws ClassCastException right after emailLayout is found,
                    // before secondPanel and the rest are searched. secondPanel, by contrast, must
                    // be a descendant, because the search skips the root.
                    id = R.id.secondPanel;
                    ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
                    if (secondPanel != null) {
                        // Each text field is searched before its input layout, here passwordInput
                        // then passwordLayout. The same pairing repeats for email, phone, name,
                        // address and code.
                        id = R.id.passwordInput;
                        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                        if (passwordInput != null) {
                            id = R.id.passwordLayout;
                            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                            if (passwordLayout != null) {
                                id = R.id.phoneInput;
                                TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                                if (phoneInput != null) {
                                    id = R.id.phoneLayout;
                                    TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (phoneLayout != null) {
                                        id = R.id.nameInput;
                                        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                                        if (nameInput != null) {
                                            id = R.id.nameLayout;
                                            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (nameLayout != null) {
                                                // Both guidelines are required even though they draw
                                                // nothing. A layout without startGuide fails here
                                                // before any later view is checked.
                                                id = R.id.startGuide;
                                                Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
                                                if (startGuide != null) {
                                                    id = R.id.endGuide;
                                                    Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
                                                    if (endGuide != null) {
                                                        id = R.id.addressInput;
                                                        TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (addressInput != null) {
                                                            id = R.id.addressLayout;
                                                            TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (addressLayout != null) {
                                                                // errorFrame and errorText are looked up as ordinary
                                                                // required views. bind sets no visibility or text on
                                                                // them, or on any other view.
                                                                id = R.id.errorFrame;
                                                                FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
                                                                if (errorFrame != null) {
                                                                    id = R.id.errorText;
                                                                    TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (errorText != null) {
                                                                        // Worked case: with viewFlipper missing, sixteen
                                                                        // lookups pass and id is set to R.id.viewFlipper.
                                                                        // The search returns null, and the error message
                                                                        // names viewFlipper; flipperTitle and the code
                                                                        // fields after it are never searched.
                                                                        id = R.id.viewFlipper;
                                                                        ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewFlipper != null) {
                                                                            id = R.id.flipperTitle;
                                                                            TextView flipperTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (flipperTitle != null) {
                                                                                id = R.id.codeInput;
                                                                                TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
                                                                                if (codeInput != null) {
                                                                                    id = R.id.codeLayout;
                                                                                    TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (codeLayout != null) {
                                                                                        id = R.id.codeLabel;
                                                                                        TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (codeLabel != null) {
                                                                                            // The include is located as a plain View by its ID
                                                                                            // and wrapped at once. Whatever
                                                                                            // IncludeSectionBinding.bind throws propagates out
                                                                                            // of this method before sectionFrame and the later
                                                                                            // IDs are searched.
                                                                                            id = R.id.sectionInclude;
                                                                                            View sectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sectionView != null) {
                                                                                                IncludeSectionBinding sectionInclude = IncludeSectionBinding.bind(sectionView);
                                                                                                id = R.id.sectionFrame;
                                                                                                FrameLayout sectionFrame = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sectionFrame != null) {
                                                                                                    id = R.id.hintText;
                                                                                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (hintText != null) {
                                                                                                        id = R.id.primaryText;
                                                                                                        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (primaryText != null) {
                                                                                                            id = R.id.secondaryText;
                                                                                                            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (secondaryText != null) {
                                                                                                                // tertiaryText and infoText are typed
                                                                                                                // AppCompatTextView rather than TextView. A view
                                                                                                                // under either ID that is not an AppCompatTextView
                                                                                                                // at runtime fails its assignment with
                                                                                                                // ClassCastException.
                                                                                                                id = R.id.tertiaryText;
                                                                                                                AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tertiaryText != null) {
                                                                                                                    id = R.id.progressLayout;
                                                                                                                    ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (progressLayout != null) {
                                                                                                                        id = R.id.submitButton;
                                                                                                                        Button submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (submitButton != null) {
                                                                                                                            id = R.id.footerText;
                                                                                                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (footerText != null) {
                                                                                                                                id = R.id.firstInclude;
                                                                                                                                View firstView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (firstView != null) {
                                                                                                                                    ActionButtonBinding firstInclude = ActionButtonBinding.bind(firstView);
                                                                                                                                    // ConstraintRootBinding.bind casts the found view to
                                                                                                                                    // ConstraintLayout. An include whose root is another
                                                                                                                                    // class therefore throws ClassCastException here
                                                                                                                                    // rather than the missing-view error. A null result
                                                                                                                                    // is caught by the following check and never reaches
                                                                                                                                    // that call.
                                                                                                                                    id = R.id.secondInclude;
                                                                                                                                    View secondView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (secondView != null) {
                                                                                                                                        ConstraintRootBinding secondInclude = ConstraintRootBinding.bind(secondView);
                                                                                                                                        id = R.id.scrollView;
                                                                                                                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (scrollView != null) {
                                                                                                                                            // Typed plain View, so this lookup can fail only
                                                                                                                                            // because the view is absent, never because of its
                                                                                                                                            // class.
                                                                                                                                            id = R.id.dividerView;
                                                                                                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (dividerView != null) {
                                                                                                                                                id = R.id.checkBox;
                                                                                                                                                AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (checkBox != null) {
                                                                                                                                                    // formLinkText and formCaptionText feed linkText and
                                                                                                                                                    // captionText. Like formTitleText, these prefixed
                                                                                                                                                    // IDs are what the layout must define.
                                                                                                                                                    id = R.id.formLinkText;
                                                                                                                                                    TextView linkText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (linkText != null) {
                                                                                                                                                        id = R.id.formCaptionText;
                                                                                                                                                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (captionText != null) {
                                                                                                                                                            id = R.id.infoText;
                                                                                                                                                            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (infoText != null) {
                                                                                                                                                                // Typed FGTextInputSpinner, so a view under this ID
                                                                                                                                                                // of another class fails its assignment with
                                                                                                                                                                // ClassCastException.
                                                                                                                                                                id = R.id.countrySpinner;
                                                                                                                                                                FGTextInputSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (countrySpinner != null) {
                                                                                                                                                                    id = R.id.countryLayout;
                                                                                                                                                                    TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (countryLayout != null) {
                                                                                                                                                                        // fieldGroup is the last lookup, so a missing Group
                                                                                                                                                                        // is reported only after every other child has been
                                                                                                                                                                        // found.
                                                                                                                                                                        id = R.id.fieldGroup;
                                                                                                                                                                        Group fieldGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (fieldGroup != null) {
                                                                                                                                                                            // The root is cast a second time here and passed
                                                                                                                                                                            // alongside firstPanel, so both parameters hold one
                                                                                                                                                                            // object. The arguments follow the constructor's
                                                                                                                                                                            // parameter order, not the field order.
                                                                                                                                                                            return new FormBinding((ConstraintLayout) rootView, titleText, emailInput, emailLayout, firstPanel, secondPanel, passwordInput,
                                                                                                                                                                                    passwordLayout, phoneInput, phoneLayout, nameInput, nameLayout,
                                                                                                                                                                                    startGuide, endGuide, addressInput, addressLayout, errorFrame,
                                                                                                                                                                                    errorText, viewFlipper, flipperTitle, codeInput, codeLayout,
                                                                                                                                                                                    codeLabel, sectionInclude, sectionFrame, hintText, primaryText,
                                                                                                                                                                                    secondaryText, tertiaryText, progressLayout, submitButton, footerText,
                                                                                                                                                                                    firstInclude, secondInclude, scrollView, dividerView,
                                                                                                                                                                                    checkBox, linkText, captionText, infoText, countrySpinner,
                                                                                                                                                                                    countryLayout, fieldGroup);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with countryLayout missing, thirty-nine lookups pass and id becomes
        // R.id.countryLayout. That search returns null and control drops through every nested if
        // to here, where getResourceName gives the full package:type/entry name of that ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException with this prefix, the same type as an ordinary null
        // dereference, so callers can tell the two apart only by the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

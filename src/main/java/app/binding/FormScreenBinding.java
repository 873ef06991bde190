/*
 * Gathers the inputs, labels, per-field error texts, spinners, progress view and two nested header
 * bindings of the form_screen layout into one immutable holder rooted at a RelativeLayout. inflate
 * creates the layout, optionally adds it to a parent and passes its root to bind. bind finds each
 * child by resource ID in a fixed order, turns the header and banner views into nested bindings as
 * it goes, and throws naming the first ID it cannot find. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

public final class FormScreenBinding implements ViewBinding {
    /**
     * The exact view passed to bind; getRoot returns it unchanged.
     */
    private final RelativeLayout rootLayout;

    /**
     * Not a view but a nested binding, built by ToolbarItemBinding.bind over the child with ID
     * header; the header's own views are reached through it.
     */
    public final ToolbarItemBinding headerBinding;
    public final TextView titleText;
    public final Button submitButton;
    /**
     * The eight EditText fields are independent lookups; nothing here links a field to its label
     * or error view beyond matching names.
     */
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText emailField;
    public final EditText phoneField;
    public final EditText addressLine1Field;
    public final EditText addressLine2Field;
    public final EditText cityField;
    public final EditText postcodeField;
    /**
     * Held by its concrete ProgressLayout class, so the view with ID progress_layout must be that
     * class or a subclass.
     */
    public final ProgressLayout progressLayout;
    /**
     * Both spinners are bound only as views; nothing in this class sets their adapters or
     * selections.
     */
    public final Spinner titleSpinner;
    public final Spinner countrySpinner;
    public final TextView firstNameLabel;
    public final TextView lastNameLabel;
    public final TextView emailLabel;
    public final TextView phoneLabel;
    public final TextView addressLabel;
    public final TextView cityLabel;
    public final TextView postcodeLabel;
    public final TextView titleLabel;
    public final TextView countryLabel;
    public final TextView helpText;
    public final TextView hintText;
    /**
     * Nine error TextViews, each under its own error_ ID; a layout that drops any of them makes
     * bind throw rather than leave the field null.
     */
    public final TextView errorFirstName;
    public final TextView errorLastName;
    public final TextView errorEmail;
    public final TextView errorPhone;
    public final TextView errorAddress;
    public final TextView errorCity;
    public final TextView errorPostcode;
    public final TextView errorTitle;
    public final TextView errorCountry;
    public final TextView summaryText;
    public final TextView termsText;
    /**
     * Second nested binding, built by HeaderBinding2.bind over the child with ID banner; like
     * headerBinding, it is created only after its root view is found.
     */
    public final HeaderBinding2 bannerBinding;
    /**
     * Last lookup in bind, so a layout missing several views reports button_row only when every
     * earlier ID was found.
     */
    public final LinearLayoutCompat buttonRow;

    /**
     * Private, so instances come only from bind. Parameters are positional and twenty-three of
     * them are TextView, so swapping two of those in the bind call compiles yet binds each field
     * to the other's view.
     */
    private FormScreenBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ToolbarItemBinding headerBinding,
            @NonNull TextView titleText,
            @NonNull Button submitButton,
            @NonNull EditText firstNameField,
            @NonNull EditText lastNameField,
            @NonNull EditText emailField,
            @NonNull EditText phoneField,
            @NonNull EditText addressLine1Field,
            @NonNull EditText addressLine2Field,
            @NonNull EditText cityField,
            @NonNull EditText postcodeField,
            @NonNull ProgressLayout progressLayout,
            @NonNull Spinner titleSpinner,
            @NonNull Spinner countrySpinner,
            @NonNull TextView firstNameLabel,
            @NonNull TextView lastNameLabel,
            @NonNull TextView emailLabel,
            @NonNull TextView phoneLabel,
            @NonNull TextView addressLabel,
            @NonNull TextView cityLabel,
            @NonNull TextView postcodeLabel,
            @NonNull TextView titleLabel,
            @NonNull TextView countryLabel,
            @NonNull TextView helpText,
            @NonNull TextView hintText,
            @NonNull TextView errorFirstName,
            @NonNull TextView errorLastName,
            @NonNull TextView errorEmail,
            @NonNull TextView errorPhone,
            @NonNull TextView errorAddress,
            @NonNull TextView errorCity,
            @NonNull TextView errorPostcode,
            @NonNull TextView errorTitle,
            @NonNull TextView errorCountry,
            @NonNull TextView summaryText,
            @NonNull TextView termsText,
            @NonNull HeaderBinding2 bannerBinding,
            @NonNull LinearLayoutCompat buttonRow) {
        // These are plain reference assignments and the constructor checks nothing itself; the
        // non-null values come from the checks in bind.
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressLine1Field = addressLine1Field;
        this.addressLine2Field = addressLine2Field;
        this.cityField = cityField;
        this.postcodeField = postcodeField;
        this.progressLayout = progressLayout;
        this.titleSpinner = titleSpinner;
        this.countrySpinner = countrySpinner;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.postcodeLabel = postcodeLabel;
        this.titleLabel = titleLabel;
        this.countryLabel = countryLabel;
        this.helpText = helpText;
        this.hintText = hintText;
        this.errorFirstName = errorFirstName;
        this.errorLastName = errorLastName;
        this.errorEmail = errorEmail;
        this.errorPhone = errorPhone;
        this.errorAddress = errorAddress;
        this.errorCity = errorCity;
        this.errorPostcode = errorPostcode;
        this.errorTitle = errorTitle;
        this.errorCountry = errorCountry;
        this.summaryText = summaryText;
        this.termsText = termsText;
        this.bannerBinding = bannerBinding;
        this.buttonRow = buttonRow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        // Shared across every step so the throw below knows which ID was being looked up when a
        // break happened.
        int id;
        // Each step assigns id, looks the view up and breaks out of this block on null, so the
        // first absent view ends the search and later IDs are never checked.
        missingId: {
            id = R.id.header;
            // Looked up as a plain View because only its root is needed here;
            // ToolbarItemBinding.bind resolves its children.
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs before any other field is looked up, and any exception from
            // ToolbarItemBinding.bind propagates uncaught, without this method's missing-view
            // message.
            ToolbarItemBinding headerBinding = ToolbarItemBinding.bind(headerView);

            id = R.id.form_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // submitButton is typed Button, so a button subclass such as AppCompatButton in the
            // layout still matches.
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            // The lookup's result type comes from the assignment: a view with this ID that is not
            // an EditText fails with ClassCastException, not with the missing-view exception.
            id = R.id.first_name_field;
            EditText firstNameField = ViewBindings.findChildViewById(view, id);
            if (firstNameField == null) {
                break missingId;
            }

            id = R.id.last_name_field;
            EditText lastNameField = ViewBindings.findChildViewById(view, id);
            if (lastNameField == null) {
                break missingId;
            }

            id = R.id.email_field;
            EditText emailField = ViewBindings.findChildViewById(view, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.phone_field;
            EditText phoneField = ViewBindings.findChildViewById(view, id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.address_line1_field;
            EditText addressLine1Field = ViewBindings.findChildViewById(view, id);
            if (addressLine1Field == null) {
                break missingId;
            }

            id = R.id.address_line2_field;
            EditText addressLine2Field = ViewBindings.findChildViewById(view, id);
            if (addressLine2Field == null) {
                break missingId;
            }

            id = R.id.city_field;
            EditText cityField = ViewBindings.findChildViewById(view, id);
            if (cityField == null) {
                break missingId;
            }

            id = R.id.postcode_field;
            EditText postcodeField = ViewBindings.findChildViewById(view, id);
            if (postcodeField == null) {
                break missingId;
            }

            // ProgressLayout is looked up like the standard widgets; its position after the inputs
            // only affects which ID a layout missing several views reports.
            id = R.id.progress_layout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(view, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.title_spinner;
            Spinner titleSpinner = ViewBindings.findChildViewById(view, id);
            if (titleSpinner == null) {
                break missingId;
            }

            id = R.id.country_spinner;
            Spinner countrySpinner = ViewBindings.findChildViewById(view, id);
            if (countrySpinner == null) {
                break missingId;
            }

            // Labels follow the inputs in the same order. The order matters only for the error
            // message, since every lookup searches the whole tree under view.
            id = R.id.first_name_label;
            TextView firstNameLabel = ViewBindings.findChildViewById(view, id);
            if (firstNameLabel == null) {
                break missingId;
            }

            id = R.id.last_name_label;
            TextView lastNameLabel = ViewBindings.findChildViewById(view, id);
            if (lastNameLabel == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(view, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.phone_label;
            TextView phoneLabel = ViewBindings.findChildViewById(view, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.address_label;
            TextView addressLabel = ViewBindings.findChildViewById(view, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.city_label;
            TextView cityLabel = ViewBindings.findChildViewById(view, id);
            if (cityLabel == null) {
                break missingId;
            }

            id = R.id.postcode_label;
            TextView postcodeLabel = ViewBindings.findChildViewById(view, id);
            if (postcodeLabel == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(view, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.country_label;
            TextView countryLabel = ViewBindings.findChildViewById(view, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.help_text;
            TextView helpText = ViewBindings.findChildViewById(view, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            // Example: if error_first_name through error_phone exist but error_address does not,
            // id is left at R.id.error_address and the message names it.
            id = R.id.error_first_name;
            TextView errorFirstName = ViewBindings.findChildViewById(view, id);
            if (errorFirstName == null) {
                break missingId;
            }

            id = R.id.error_last_name;
            TextView errorLastName = ViewBindings.findChildViewById(view, id);
            if (errorLastName == null) {
                break missingId;
            }

            id = R.id.error_email;
            TextView errorEmail = ViewBindings.findChildViewById(view, id);
            if (errorEmail == null) {
                break missingId;
            }

            id = R.id.error_phone;
            TextView errorPhone = ViewBindings.findChildViewById(view, id);
            if (errorPhone == null) {
                break missingId;
            }

            id = R.id.error_address;
            TextView errorAddress = ViewBindings.findChildViewById(view, id);
            if (errorAddress == null) {
                break missingId;
            }

            id = R.id.error_city;
            TextView errorCity = ViewBindings.findChildViewById(view, id);
            if (errorCity == null) {
                break missingId;
            }

            id = R.id.error_postcode;
            TextView errorPostcode = ViewBindings.findChildViewById(view, id);
            if (errorPostcode == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(view, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.error_country;
            TextView errorCountry = ViewBindings.findChildViewById(view, id);
            if (errorCountry == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(view, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(view, id);
            if (termsText == null) {
                break missingId;
            }

            // The banner, like the header, is fetched as a plain View so that HeaderBinding2.bind
            // can resolve its inner children.
            id = R.id.banner;
            View bannerView = ViewBindings.findChildViewById(view, id);
            if (bannerView == null) {
                break missingId;
            }
            // Called only after bannerView is known to be non-null; any exception it throws is not
            // caught here.
            HeaderBinding2 bannerBinding = HeaderBinding2.bind(bannerView);

            id = R.id.button_row;
            LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(view, id);
            if (buttonRow == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups, so a wrong root type
            // surfaces only once every child has been found.
            return new FormScreenBinding((RelativeLayout) view, headerBinding, titleText, submitButton, firstNameField,
                    lastNameField, emailField, phoneField, addressLine1Field, addressLine2Field, cityField,
                    postcodeField, progressLayout, titleSpinner, countrySpinner, firstNameLabel, lastNameLabel,
                    emailLabel, phoneLabel, addressLabel, cityLabel, postcodeLabel, titleLabel, countryLabel,
                    helpText, hintText, errorFirstName, errorLastName, errorEmail, errorPhone, errorAddress,
                    errorCity, errorPostcode, errorTitle, errorCountry, summaryText, termsText, bannerBinding,
                    buttonRow);
        }

        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name for the message, so a missing submit button yields the name of R.id.submit_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself rather than the parent, while still
        // letting a non-null parent supply layout parameters.
        View view = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so when a view is missing, the exception is thrown
        // with the new view already attached to parent.
        return bind(view);
    }
}

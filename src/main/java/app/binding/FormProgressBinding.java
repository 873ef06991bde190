/*
 * Binds the formProgress layout to final typed fields; the layout is a ConstraintLayout holding a
 * toolbar include, eight text inputs, two spinners, a checkbox, a ProgressLayout, twenty text
 * views and a panel include. inflate creates the view tree and hands its root to bind. bind
 * resolves the thirty-seven children in declaration order and either returns a fully populated
 * instance or throws on the first id it cannot find. Fields are set once in the private
 * constructor and never change, so holding an instance keeps every view in the tree reachable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.uicomponents.progress.ProgressLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FormProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made by ToolbarItemBinding.bind from the includedToolbar view; reach the
   * toolbar's children through it.
   */
  @NonNull
  public final ToolbarItemBinding includedBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * MaterialCheckBox is a CompoundButton, so isChecked and checked-change listeners work as on a
   * plain CheckBox.
   */
  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  /**
   * Each of the eight EditText fields from here to referenceInput is a separate view, looked up by
   * the id of the same name.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText postcodeInput;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final EditText referenceInput;

  /**
   * bind only checks that this view exists. The generic findChildViewById casts it to
   * ProgressLayout at the assignment, so a view of another type under this id would throw
   * ClassCastException there.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * This binding sets no adapter or listener on either spinner; any setup happens in the caller.
   */
  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Spinner countrySpinner;

  /**
   * The twenty text views from here to zoneText are each bound to the id of the same name, unlike
   * ButtonPanelBinding, where valueText and noteText come from ids with other names.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView zoneText;

  /**
   * Nested binding produced by HeaderBinding2.bind from the view with id panel, the last view that
   * bind looks up.
   */
  @NonNull
  public final HeaderBinding2 panelBinding;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind exactly: many neighbouring arguments share a type, so a swap would still compile and
   * bind the wrong view.
   */
  private FormProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarItemBinding includedBinding, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull MaterialCheckBox agreeCheckBox, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull EditText cityInput, @NonNull EditText postcodeInput, @NonNull EditText notesInput,
      @NonNull EditText referenceInput, @NonNull ProgressLayout progressLayout,
      @NonNull Spinner typeSpinner, @NonNull Spinner countrySpinner,
      @NonNull TextView headerText, @NonNull TextView detailText, @NonNull TextView valueText,
      @NonNull TextView totalText, @NonNull TextView taxText, @NonNull TextView discountText,
      @NonNull TextView shippingText, @NonNull TextView noteText, @NonNull TextView hintText,
      @NonNull TextView summaryText, @NonNull TextView statusText, @NonNull TextView priceText,
      @NonNull TextView quantityText, @NonNull TextView unitText, @NonNull TextView codeText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView regionText, @NonNull TextView zoneText,
      @NonNull HeaderBinding2 panelBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postcodeInput = postcodeInput;
    this.notesInput = notesInput;
    this.referenceInput = referenceInput;
    this.progressLayout = progressLayout;
    this.typeSpinner = typeSpinner;
    this.countrySpinner = countrySpinner;
    this.headerText = headerText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.unitText = unitText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.regionText = regionText;
    this.zoneText = zoneText;
    this.panelBinding = panelBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then calls addView, so bind always receives the inflated
   * root rather than the parent. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FormProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.formProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first with no view, so a layout missing both
   * nameInput and zoneText reports only nameInput. On success the root is cast to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static FormProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path reads it after a break.
    int id;
    // A labelled block stands in for a chain of nested ifs: any break skips the return and falls
    // through to the exception.
    missingId: {
      id = R.id.includedToolbar;
      // Fetched as a plain View because it is handed straight to ToolbarItemBinding.bind instead
      // of being stored.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Reached only when the include exists, so the nested bind never gets null; any exception it
      // throws passes out of this method unchanged.
      ToolbarItemBinding binding_includedBinding = ToolbarItemBinding.bind(includedBinding);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.postcodeInput;
      EditText postcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postcodeInput == null) {
        break missingId;
      }

      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.referenceInput;
      EditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.shippingText;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.regionText;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.zoneText;
      TextView zoneText = ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }

      id = R.id.panel;
      // Like the toolbar include, the panel is fetched as a View and wrapped by its own binding.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      HeaderBinding2 binding_panel = HeaderBinding2.bind(panel);

      // Every local here is non-null because each was checked above; the list must stay in the
      // constructor's order.
      return new FormProgressBinding((ConstraintLayout) rootView, binding_includedBinding,
          titleText, actionButton, contentLayout, agreeCheckBox, nameInput, emailInput, phoneInput,
          addressInput, cityInput, postcodeInput, notesInput, referenceInput, progressLayout,
          typeSpinner, countrySpinner, headerText, detailText, valueText, totalText, taxText,
          discountText, shippingText, noteText, hintText, summaryText, statusText, priceText,
          quantityText, unitText, codeText, dateText, timeText, nameText, regionText, zoneText,
          binding_panel);
    }
    // Turns the failing id into its package:type/entry resource name for the message; an id the
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, so only the message tells which
    // field failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

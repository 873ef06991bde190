/*
 * Binds the season-details form of a DalriToPresentationImpl: a flipper, toolbar, header and state
 * texts, a continue button, and five input fields (title spinner, initials, surname, photocard,
 * postcode) with two of their layouts. Clicks on the continue button go to
 * onSeasonDetailsContinueClicked, and each edit of an input field calls that field's own
 * no-argument change handler. The constructor keeps each input view together with the exact
 * TextWatcher it attached. unbind uses these pairs to remove the watchers, nulls the target's
 * fields, and throws if called twice.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.uicomponents.widget.FGTextInputSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DalriToPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeated unbind is detected.
   */
  private DalriToPresentationImpl target;

  /**
   * The view fields below duplicate references that unbind clears on the target, so the listeners
   * can still be removed afterwards.
   */
  private View continueButtonView;

  private View titleView;

  /**
   * Each watcher is stored because removeTextChangedListener needs the same instance that was
   * added; a new watcher would not match and the old one would stay attached.
   */
  private TextWatcher titleTextWatcher;

  private View initialsView;

  private TextWatcher initialsTextWatcher;

  private View surnameView;

  private TextWatcher surnameTextWatcher;

  private View photocardView;

  private TextWatcher photocardTextWatcher;

  private View postcodeView;

  private TextWatcher postcodeTextWatcher;

  public DalriToPresentationImpl_ViewBinding(
      final DalriToPresentationImpl target, View source) {
    this.target = target;

    // This one local is reused for each view that takes a listener: it is assigned, cast into the
    // target field, saved in the matching field here, and then given its listener.
    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.seasonDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.seasonDetailsToolbar, "field 'seasonDetailsToolbar'", Toolbar.class);
    // If continueButton is missing, the error message names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'onSeasonDetailsContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", ConstraintLayout.class);
    continueButtonView = view;
    // Debounced, so a rapid double tap on continue calls onSeasonDetailsContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSeasonDetailsContinueClicked();
      }
    });
    target.continueButtonText = Utils.findRequiredViewAsType(source, R.id.btnActionText, "field 'continueButtonText'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'headerText'", TextView.class);
    target.loggedInState = Utils.findRequiredViewAsType(source, R.id.loggedInState, "field 'loggedInState'", TextView.class);
    target.titleInputLayout = Utils.findRequiredViewAsType(source, R.id.titleInputLayout, "field 'titleInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dalriToTitle, "field 'dalriToTitle' and method 'onDalriToTitleTextChange'");
    // The watcher added below casts this view to TextView, so FGTextInputSpinner must be a
    // TextView subtype or the cast throws ClassCastException.
    target.dalriToTitle = Utils.castView(view, R.id.dalriToTitle, "field 'dalriToTitle'", FGTextInputSpinner.class);
    titleView = view;
    titleTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards. It fires on each change, including text set from code, and
        // passes nothing along, so the handler must read the current text from
        // target.dalriToTitle.
        target.onDalriToTitleTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    view = Utils.findRequiredView(source, R.id.dalriToInitials, "field 'dalriToInitials' and method 'onDalriToInitialsTextChange'");
    target.dalriToInitials = Utils.castView(view, R.id.dalriToInitials, "field 'dalriToInitials'", TextInputEditText.class);
    initialsView = view;
    initialsTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards each initials edit with no arguments; the handler reads the text from
        // target.dalriToInitials.
        target.onDalriToInitialsTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(initialsTextWatcher);
    view = Utils.findRequiredView(source, R.id.dalriToSurname, "field 'dalriToSurname' and method 'onDalriToSurnameTextChange'");
    target.dalriToSurname = Utils.castView(view, R.id.dalriToSurname, "field 'dalriToSurname'", TextInputEditText.class);
    surnameView = view;
    surnameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards each surname edit; the handler reads target.dalriToSurname itself.
        target.onDalriToSurnameTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(surnameTextWatcher);
    target.inputLayoutPhotocard = Utils.findRequiredViewAsType(source, R.id.photocardInputLayout, "field 'inputLayoutPhotocard'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dalriToPhotocard, "field 'dalriToPhotocard' and method 'onDalriToPhotocardTextChange'");
    target.dalriToPhotocard = Utils.castView(view, R.id.dalriToPhotocard, "field 'dalriToPhotocard'", TextInputEditText.class);
    photocardView = view;
    photocardTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards each photocard edit; the handler reads target.dalriToPhotocard itself.
        target.onDalriToPhotocardTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(photocardTextWatcher);
    target.inputLayoutPostcode = Utils.findRequiredViewAsType(source, R.id.postcodeInputLayout, "field 'inputLayoutPostcode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dalriToPostcode, "field 'dalriToPostcode' and method 'onDalriToPostcodeTextChange'");
    target.dalriToPostcode = Utils.castView(view, R.id.dalriToPostcode, "field 'dalriToPostcode'", TextInputEditText.class);
    postcodeView = view;
    postcodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards each postcode edit; the handler reads target.dalriToPostcode itself.
        target.onDalriToPostcodeTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(postcodeTextWatcher);
  }

  @Override
  public void unbind() {
    DalriToPresentationImpl target = this.target;
    // Throws on a second call, because this.target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a call that throws partway still counts as unbound.
    this.target = null;

    target.viewFlipper = null;
    target.seasonDetailsToolbar = null;
    target.continueButton = null;
    target.continueButtonText = null;
    target.headerText = null;
    target.loggedInState = null;
    target.titleInputLayout = null;
    target.dalriToTitle = null;
    target.dalriToInitials = null;
    target.dalriToSurname = null;
    target.inputLayoutPhotocard = null;
    target.dalriToPhotocard = null;
    target.inputLayoutPostcode = null;
    target.dalriToPostcode = null;

    // Every anonymous listener captures target, so each is removed from its view to keep the
    // presentation from staying reachable through the views.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
    titleTextWatcher = null;
    titleView = null;
    ((TextView) initialsView).removeTextChangedListener(initialsTextWatcher);
    initialsTextWatcher = null;
    initialsView = null;
    ((TextView) surnameView).removeTextChangedListener(surnameTextWatcher);
    surnameTextWatcher = null;
    surnameView = null;
    ((TextView) photocardView).removeTextChangedListener(photocardTextWatcher);
    photocardTextWatcher = null;
    photocardView = null;
    ((TextView) postcodeView).removeTextChangedListener(postcodeTextWatcher);
    postcodeTextWatcher = null;
    postcodeView = null;
  }
}

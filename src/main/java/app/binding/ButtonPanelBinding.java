/*
 * Holds typed references to the views of the buttonPanel layout, whose root is a ConstraintLayout,
 * so callers reach each child through a final field instead of looking it up by id. Callers either
 * call inflate, which builds the layout and then hands its root to bind, or call bind on a view
 * tree that already exists. bind resolves every required child in a fixed order and wraps the
 * toolbar include and the panel view in their own bindings. It throws as soon as one id cannot be
 * found, so a returned instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ToolbarItemBinding.bind from the view with id includedToolbar, so the toolbar's
   * children are reached through this nested binding, not through the raw view.
   */
  @NonNull
  public final ToolbarItemBinding includedBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Named valueText but filled from the view with id costText; a rename on either side must be
   * matched in bind.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView dueText;

  /**
   * Named noteText but filled from the view with id remarkText.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * Built by HeaderBinding2.bind from the view with id panel.
   */
  @NonNull
  public final HeaderBinding2 panelBinding;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarItemBinding includedBinding, @NonNull TextView titleText,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull EditText inputText,
      @NonNull LinearLayoutCompat footerLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView amountText, @NonNull TextView balanceText,
      @NonNull TextView feeText, @NonNull TextView dueText, @NonNull TextView noteText,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull LinearLayoutCompat actionsLayout,
      @NonNull HeaderBinding2 panelBinding, @NonNull LinearLayoutCompat bottomLayout) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputText = inputText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.dueText = dueText;
    this.noteText = noteText;
    this.optionsLayout = optionsLayout;
    this.actionsLayout = actionsLayout;
    this.panelBinding = panelBinding;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Returns the same object the caller passed to bind, only cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The name the residency-proof form reads its postcode input under.
  public EditText getEtPostcode() { return inputText; }

  /**
   * Inflates with attachToRoot false so that bind always receives the layout's own root rather
   * than the parent. When attachToParent is true the root is then added by hand, so parent must be
   * non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // that suit the parent's type.
    View root = inflater.inflate(R.layout.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id with no view, so if titleText and bottomLayout are both absent only
   * titleText is reported. The root is cast to ConstraintLayout only at the end, so a root of
   * another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Every break jumps past the return to the error lines below, and the end of the block is only
    // reached through that return.
    missingId: {
      id = R.id.includedToolbar;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      ToolbarItemBinding binding_includedBinding = ToolbarItemBinding.bind(includedBinding);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.costText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.dueText;
      TextView dueText = ViewBindings.findChildViewById(rootView, id);
      if (dueText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed to HeaderBinding2.bind and is not
      // stored.
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      HeaderBinding2 binding_panel = HeaderBinding2.bind(panel);

      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, binding_includedBinding, titleText,
          firstButton, secondButton, inputText, footerLayout, labelText, valueText, amountText,
          balanceText, feeText, dueText, noteText, optionsLayout, actionsLayout, binding_panel,
          bottomLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message; an
    // id unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

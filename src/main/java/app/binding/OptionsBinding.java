/*
 * Binds the options layout: two option cards, each with a ConstraintLayout and a RadioButton, an
 * options LinearLayout, a header text, five labels, a button bar and two included sub-layouts.
 * bind looks each view up beneath the root in a fixed order. For the toolbar and the footer it
 * finds the included view and passes it to that binding's own bind, storing the returned binding
 * rather than the raw view. The first ID not found ends the lookups with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for LayoutIds.options
 *
 */
public final class OptionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat buttonBar;

  public final ConstraintLayout firstOptionLayout;

  public final RadioButton firstRadio;

  /**
   * Holds the result of HeaderBinding2.bind on the view found under footer, not the view itself.
   */
  public final HeaderBinding2 footer;

  public final TextView headerText;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final ConstraintLayout secondOptionLayout;

  public final RadioButton secondRadio;

  /**
   * Nested binding that ToolbarItemBinding.bind builds from the view found under toolbar_title.
   */
  public final ToolbarItemBinding toolbarItem;

  public final CardView firstOptionCard;

  public final CardView secondOptionCard;

  public final LinearLayout optionsList;

  /**
   * bind passes its seventeen arguments in this order, which differs from the field declarations;
   * keep both in step when adding a view.
   */
  private OptionsBinding(ConstraintLayout rootView, ToolbarItemBinding toolbarItem,
      TextView headerText, ConstraintLayout firstOptionLayout, CardView firstOptionCard,
      LinearLayout optionsList, ConstraintLayout secondOptionLayout, CardView secondOptionCard,
      RadioButton firstRadio, RadioButton secondRadio, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, HeaderBinding2 footer,
      LinearLayoutCompat buttonBar) {
    this.rootView = rootView;
    this.toolbarItem = toolbarItem;
    this.headerText = headerText;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionCard = firstOptionCard;
    this.optionsList = optionsList;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionCard = secondOptionCard;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.footer = footer;
    this.buttonBar = buttonBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the parent supplies layout params, and attaches only on request, before
    // any lookup runs.
    View root = inflater.inflate(R.layout.options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the view that was not found.
    missingId: {
      id = R.id.toolbar_title;
      View toolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarItem == null) {
        break missingId;
      }
      // ToolbarItemBinding.bind searches beneath this view for its own IDs; if one is absent
      // there, that call throws with the inner ID and none of the lookups below run.
      ToolbarItemBinding binding_toolbarItem = ToolbarItemBinding.bind(toolbarItem);

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.first_option_layout;
      ConstraintLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.first_option_card;
      CardView firstOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionCard == null) {
        break missingId;
      }

      id = R.id.options_list;
      LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.second_option_layout;
      ConstraintLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.second_option_card;
      CardView secondOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCard == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.options_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.options_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.options_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.options_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.options_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is handed to HeaderBinding2.bind, and its return value is what the holder
      // keeps.
      HeaderBinding2 binding_footer = HeaderBinding2.bind(footer);

      id = R.id.button_bar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // After every lookup succeeds, the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new OptionsBinding((ConstraintLayout) rootView, binding_toolbarItem, headerText, firstOptionLayout, firstOptionCard, optionsList, secondOptionLayout, secondOptionCard, firstRadio, secondRadio, labelOne, labelTwo, labelThree, labelFour, labelFive, binding_footer, buttonBar);
    }
    // Reached only by a break; the message carries the resource name of the first ID not found at
    // this level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

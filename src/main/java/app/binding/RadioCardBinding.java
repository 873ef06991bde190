/*
 * Binds a card layout with a ConstraintLayout root to typed fields for its three option rows,
 * option list, two radio buttons, five labels and an included sub-layout. bind looks up each child
 * by id in a fixed order. It passes the included view to ToolbarItemBinding.bind so that view gets
 * its own nested binding, and it fills the footerLayout field with the root itself. Any absent id
 * stops binding with a NullPointerException naming it, and inflate builds the tree from
 * R.layout.radio_card and sends it through the same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RadioCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with id R.id.included, created by ToolbarItemBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final ToolbarItemBinding includedBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout optionOneLayout;

  @NonNull
  public final ConstraintLayout optionTwoLayout;

  @NonNull
  public final ConstraintLayout optionThreeLayout;

  @NonNull
  public final LinearLayout optionsList;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private RadioCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarItemBinding includedBinding, @NonNull CardView cardView,
      @NonNull ConstraintLayout optionOneLayout, @NonNull ConstraintLayout optionTwoLayout,
      @NonNull ConstraintLayout optionThreeLayout, @NonNull LinearLayout optionsList,
      @NonNull ConstraintLayout footerLayout, @NonNull RadioButton firstRadio,
      @NonNull RadioButton secondRadio, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.cardView = cardView;
    this.optionOneLayout = optionOneLayout;
    this.optionTwoLayout = optionTwoLayout;
    this.optionThreeLayout = optionThreeLayout;
    this.optionsList = optionsList;
    this.footerLayout = footerLayout;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // attaches the root when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.radio_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing child; with
    // option_two_layout and first_label both absent, the message names option_two_layout.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining lookups, so
      // ToolbarItemBinding.bind runs ahead of the option, radio and label lookups.
      ToolbarItemBinding includedBinding = ToolbarItemBinding.bind(included);

      id = R.id.option_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.option_one_layout;
      ConstraintLayout optionOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionOneLayout == null) {
        break missingId;
      }

      id = R.id.option_two_layout;
      ConstraintLayout optionTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoLayout == null) {
        break missingId;
      }

      id = R.id.option_three_layout;
      ConstraintLayout optionThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeLayout == null) {
        break missingId;
      }

      id = R.id.options_list;
      LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The cast runs before the radio and label lookups, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException even if those children exist.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.radio_option_one;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.radio_option_two;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found a view.
      return new RadioCardBinding((ConstraintLayout) rootView, includedBinding, cardView,
          optionOneLayout, optionTwoLayout, optionThreeLayout, optionsList, footerLayout,
          firstRadio, secondRadio, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
    }
    // Only a break reaches here; getResourceName turns the recorded id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

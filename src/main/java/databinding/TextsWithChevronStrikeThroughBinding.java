/*
 * Binds the texts_with_chevron_strike_through layout: two LinearLayout groups named for the base
 * and discounted prices, four TextViews (a plain text and a strike text for each price) and a
 * chevron ImageView, all under a LinearLayout root. inflate builds the tree unattached, adds it to
 * parent when asked, and passes it to bind. bind searches below the root for seven ids in a fixed
 * order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.firstgreatwestern.R;

/**
 * View binding of the texts_with_chevron_strike_through layout.
 */
public final class TextsWithChevronStrikeThroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; whether the price texts sit inside it depends on the layout, not
   * on this class.
   */
  @NonNull
  public final LinearLayout discountedPriceGroup;

  @NonNull
  public final LinearLayout basePriceGroup;

  @NonNull
  public final TextView basePriceText;

  @NonNull
  public final TextView basePriceStrikeText;

  @NonNull
  public final TextView discountedPriceText;

  @NonNull
  public final TextView discountedPriceStrikeText;

  /**
   * Looked up last, so it is reported missing only when every other view is present.
   */
  @NonNull
  public final ImageView chevronIcon;

  private TextsWithChevronStrikeThroughBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout discountedPriceGroup, @NonNull LinearLayout basePriceGroup, @NonNull TextView basePriceText, @NonNull TextView basePriceStrikeText, @NonNull TextView discountedPriceText, @NonNull TextView discountedPriceStrikeText, @NonNull ImageView chevronIcon) {
    this.rootView = rootView;
    this.discountedPriceGroup = discountedPriceGroup;
    this.basePriceGroup = basePriceGroup;
    this.basePriceText = basePriceText;
    this.basePriceStrikeText = basePriceStrikeText;
    this.discountedPriceText = discountedPriceText;
    this.discountedPriceStrikeText = discountedPriceStrikeText;
    this.chevronIcon = chevronIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextsWithChevronStrikeThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps parent's layout params for the root while returning the root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.texts_with_chevron_strike_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextsWithChevronStrikeThroughBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the id that
    // failed. Example: if basePriceText and chevronIcon are both absent, the search breaks at
    // basePriceText, and only that name appears in the message.
    int id;
    missingId: {
      id = R.id.discountedPriceGroup;
      LinearLayout discountedPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceGroup == null) {
        break missingId;
      }

      id = R.id.basePriceGroup;
      LinearLayout basePriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (basePriceGroup == null) {
        break missingId;
      }

      id = R.id.basePriceText;
      TextView basePriceText = ViewBindings.findChildViewById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = R.id.basePriceStrikeText;
      TextView basePriceStrikeText = ViewBindings.findChildViewById(rootView, id);
      if (basePriceStrikeText == null) {
        break missingId;
      }

      id = R.id.discountedPriceText;
      TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceText == null) {
        break missingId;
      }

      id = R.id.discountedPriceStrikeText;
      TextView discountedPriceStrikeText = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceStrikeText == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root cast fails with ClassCastException if
      // the layout root is some other view type.
      return new TextsWithChevronStrikeThroughBinding((LinearLayout) rootView, discountedPriceGroup, basePriceGroup, basePriceText, basePriceStrikeText, discountedPriceText, discountedPriceStrikeText, chevronIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

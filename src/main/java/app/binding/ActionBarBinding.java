/*
 * Gives typed access to the views of the action bar layout, so callers do not have to look them up
 * by id again. inflate builds the layout from its resource and passes the new root to bind. bind
 * can also be called on a root that already exists. It looks up eighteen child views by resource
 * id in a fixed order and passes them to the private constructor. If any of them is absent, it
 * throws a NullPointerException that names the first missing id. After construction the object
 * holds only these references, exposed through final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and it checks each child for null before calling the constructor,
 * so every public field here is non-null for the object's lifetime.
 */
public final class ActionBarBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ImageView iconThree;

  /**
   * iconOne is bound from the mainImage id, while the other four icons use action-prefixed ids.
   * ListItemBinding2 binds its imageView from the same id name, but that lookup happens in its own
   * layout.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconFive;

  /**
   * The parameters arrive in lookup order and the fields are declared in a different order. Each
   * assignment pairs by name, so reordering either list is harmless as long as the names still
   * match.
   */
  private ActionBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button actionButton, @NonNull final ImageView iconOne,
      @NonNull final ImageView iconTwo, @NonNull final ImageView iconThree,
      @NonNull final ImageView iconFour, @NonNull final ImageView iconFive,
      @NonNull final LinearLayout leftLayout, @NonNull final LinearLayout rightLayout,
      @NonNull final TextView labelOne, @NonNull final TextView labelTwo,
      @NonNull final TextView labelThree, @NonNull final TextView labelFour,
      @NonNull final TextView labelFive, @NonNull final TextView labelSix,
      @NonNull final TextView labelSeven, @NonNull final TextView labelEight,
      @NonNull final TextView labelNine, @NonNull final TextView labelTen) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelFive = labelFive;
    this.labelTwo = labelTwo;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelOne = labelOne;
    this.labelTen = labelTen;
    this.labelSix = labelSix;
    this.labelNine = labelNine;
    this.labelEight = labelEight;
    this.labelSeven = labelSeven;
    this.iconTwo = iconTwo;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
    this.labelThree = labelThree;
    this.iconThree = iconThree;
    this.iconOne = iconOne;
    this.iconFive = iconFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. After inflate with attachParent true, this is the view
    // that was added to the parent.
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent from the root element's attributes without adding the view yet. Attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.actionBar, parent, false);
    // attachParent true needs a non-null parent, because addView is called on it directly.
    if (attachParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a lookup fails, the exception is thrown while the
    // new view is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Breaking out of this labeled block is the only path to the throw below. A complete pass
    // leaves through the return inside the block.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView, not rootView itself. A matching
      // view of another class makes this cast throw ClassCastException instead of the missing-view
      // error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.actionIconTwo;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.actionIconThree;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.actionIconFour;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.actionIconFive;
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.actionLeftLayout;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.actionRightLayout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.actionLabelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.actionLabelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.actionLabelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.actionLabelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.actionLabelFive;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.actionLabelSix;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.actionLabelSeven;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.actionLabelEight;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.actionLabelNine;
      TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.actionLabelTen;
      TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eighteen children were found.
      return new ActionBarBinding((ConstraintLayout) rootView, actionButton, iconOne, iconTwo,
          iconThree, iconFour, iconFive, leftLayout, rightLayout, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen);
    }
    // getResourceName returns the full package:type/entry name. Example: if only the
    // actionLabelThree view were absent, ten lookups succeed, id is left at R.id.actionLabelThree,
    // the last seven lookups never run, and the message ends with id/actionLabelThree.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a missing required view ends the call with
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the address bottom sheet's view tree in one object that holds typed references to its root
 * ConstraintLayout and ten child views. inflate builds the tree from R.layout.bottom_sheet_address
 * and passes its root to bind. bind looks up each child by id in a fixed order and either returns
 * a fully populated instance or throws. Callers reach the views through the public final fields
 * and getRoot, all of which the private constructor sets once.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine;

  @NonNull
  public final TextView addressTitle;

  /**
   * Bound to the view with id view1, not to an id that matches the field name.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteSubtitle;

  @NonNull
  public final TextView deleteTitle;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editSubtitle;

  @NonNull
  public final TextView editTitle;

  /**
   * Parameters come in a different order from the field declarations, with bottomSpacer last. Many
   * of them share the TextView or ImageView type, so swapping two arguments would still compile.
   */
  private AddressBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLine, @NonNull TextView addressTitle, @NonNull ImageView deleteIcon,
      @NonNull TextView deleteSubtitle, @NonNull TextView deleteTitle,
      @NonNull ImageView dropDownIcon, @NonNull ImageView editIcon, @NonNull TextView editSubtitle,
      @NonNull TextView editTitle, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.addressTitle = addressTitle;
    this.deleteIcon = deleteIcon;
    this.deleteSubtitle = deleteSubtitle;
    this.deleteTitle = deleteTitle;
    this.dropDownIcon = dropDownIcon;
    this.editIcon = editIcon;
    this.editSubtitle = editSubtitle;
    this.editTitle = editTitle;
    this.bottomSpacer = bottomSpacer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params, and attaching is done separately below. If attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Lookups stop at the first miss, and each one writes its id before searching, so after a
    // break the id names exactly that first missing view.
    missingId: {
      id = R.id.addressLine;
      // The cast throws ClassCastException if the view under this id is not a TextView. Only a
      // null result takes the missing-id path.
      TextView addressLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.deleteSubtitle;
      TextView deleteSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteSubtitle == null) {
        break missingId;
      }

      id = R.id.deleteTitle;
      TextView deleteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      id = R.id.dropDownIcon;
      ImageView dropDownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editSubtitle;
      TextView editSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editSubtitle == null) {
        break missingId;
      }

      id = R.id.editTitle;
      TextView editTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // and it does so only after all ten lookups have succeeded.
      return new AddressBottomSheetBinding((ConstraintLayout) rootView, addressLine, addressTitle,
          deleteIcon, deleteSubtitle, deleteTitle, dropDownIcon, editIcon, editSubtitle, editTitle,
          bottomSpacer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing editTitle is reported by the resource name of
    // R.id.editTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one e-voucher list row: a LinearLayout root with a MaterialCheckBox and two TextViews for
 * the name and the description. inflate builds the row from item_evoucher and passes it to bind.
 * bind looks up the three children and calls the private constructor. bind can also be called
 * directly on a row view created elsewhere. A missing child stops construction with a
 * NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class EvoucherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxImage;

  @NonNull
  public final TextView evoucherDescription;

  @NonNull
  public final TextView evoucherName;

  private EvoucherItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxImage, @NonNull TextView evoucherDescription,
      @NonNull TextView evoucherName) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.evoucherDescription = evoucherDescription;
    this.evoucherName = evoucherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attach false, so LayoutInflater returns the new row and not
   * the parent, while the parent still supplies layout params. Attachment, when asked for, is done
   * separately with addView, so passing true needs a non-null parent.
   */
  @NonNull
  public static EvoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evoucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the row has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static EvoucherItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run checkbox, description, name. The name and description are both TextViews, so
    // their positions in the return must match the constructor.
    missingId: {
      id = R.id.checkboximage;
      MaterialCheckBox checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.evoucher_des;
      TextView evoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (evoucherDescription == null) {
        break missingId;
      }

      id = R.id.evoucherName;
      TextView evoucherName = ViewBindings.findChildViewById(rootView, id);
      if (evoucherName == null) {
        break missingId;
      }

      return new EvoucherItemBinding((LinearLayout) rootView, checkboxImage, evoucherDescription,
          evoucherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

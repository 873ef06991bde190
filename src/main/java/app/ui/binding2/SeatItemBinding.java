/*
 * Wraps one seat option row from the item_seat layout so its texts, images, button area and
 * mandatory marker can be set through typed fields. inflate builds the row detached, adds it to
 * the parent only when asked, and passes it to bind. bind resolves every child by ID and returns
 * the binding or throws on the first absent one; the root LinearLayout is also exposed as
 * container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind takes it from the passed root, not by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView addButtonText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * The icon image.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout mandatoryLayout;

  @NonNull
  public final TextView mandatoryText;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final TextView seatNameText;

  /**
   * The tick image.
   */
  @NonNull
  public final ImageView tickImage;

  private SeatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView addButtonText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView descriptionText,
      @NonNull ImageView iconImage, @NonNull RelativeLayout mandatoryLayout,
      @NonNull TextView mandatoryText, @NonNull TextView notAvailableText,
      @NonNull TextView seatNameText, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.container = container;
    this.addButtonText = addButtonText;
    this.buttonLayout = buttonLayout;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.mandatoryLayout = mandatoryLayout;
    this.mandatoryText = mandatoryText;
    this.notAvailableText = notAvailableText;
    this.seatNameText = seatNameText;
    this.tickImage = tickImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the row's own root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatItemBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the error after the block names it.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups follow the IDs' alphabetical order (img_icon, img_tick, ly_btn, ly_mandatory, then
      // the tv_ IDs), not the field order; with several views missing, the earliest ID in this
      // sequence is reported.
      id = R.id.img_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView tickImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ly_mandatory;
      RelativeLayout mandatoryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_add;
      TextView addButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addButtonText == null) {
        break missingId;
      }

      id = R.id.tv_desciption;
      // IDs map to differently named fields here, for example tv_desciption fills descriptionText
      // and tv_not_avialable fills notAvailableText, so look views up in the layout by these exact
      // IDs.
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextView mandatoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryText == null) {
        break missingId;
      }

      id = R.id.tv_not_avialable;
      TextView notAvailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView seatNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatNameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above.
      return new SeatItemBinding((LinearLayout) rootView, container, addButtonText, buttonLayout,
          descriptionText, iconImage, mandatoryLayout, mandatoryText, notAvailableText,
          seatNameText, tickImage);
    }
    // Example: if img_tick and tv_seat_name are both missing, the break happens at img_tick, so
    // the message ends with id/img_tick and the seat name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

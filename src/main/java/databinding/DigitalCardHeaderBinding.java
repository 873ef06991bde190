/*
 * Wraps the digital_card_header layout so callers get typed references to its three icons and
 * three text views instead of repeated id lookups. Callers either use an inflate overload, which
 * always ends in bind, or pass an already inflated root to bind directly. bind resolves every
 * child by id and builds the immutable holder only when all six are present; otherwise it throws,
 * naming the first missing id. The layout's root must be a LinearLayout, since bind casts it.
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

/** View binding of layout digital_card_header: the digital card's title bar (back, close and card icons, name, years and price). */
public final class DigitalCardHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot for placing on a screen or in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView garvoriaIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView price;

  private DigitalCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow, @NonNull ImageView closeIcon, @NonNull ImageView garvoriaIcon, @NonNull TextView header, @NonNull TextView year, @NonNull TextView price) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closeIcon = closeIcon;
    this.garvoriaIcon = garvoriaIcon;
    this.header = header;
    this.year = year;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to
    // addView below; with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.digital_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after a break id still names the view that was
    // not found; if both closeIcon and price are absent, the block exits at closeIcon and only
    // that name is reported.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.garvoriaIcon;
      ImageView garvoriaIcon = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaIcon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DigitalCardHeaderBinding((LinearLayout) rootView, backArrow, closeIcon, garvoriaIcon, header, year, price);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

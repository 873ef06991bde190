/*
 * Binds a scrollable layout whose root is a ScrollView, holding a LinearLayout and fourteen text
 * views, so callers can set each text through a typed field. inflate builds the tree from
 * R.layout.scroll_content and always hands it to bind. bind finds the LinearLayout first and then
 * every text view by id in a fixed order. The first id it cannot find ends binding with a
 * NullPointerException naming that id, so a returned binding always has all fifteen children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ScrollContentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns it without a cast; bind casts it before passing it to
   * the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first, so a layout without it fails before any text view is checked.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so every instance comes from bind after all fifteen lookups have succeeded.
   */
  private ScrollContentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull TextView taxText, @NonNull TextView discountText,
      @NonNull TextView feeText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView routeText, @NonNull TextView statusText, @NonNull TextView noteText,
      @NonNull TextView footerText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.feeText = feeText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.routeText = routeText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The addView below attaches
    // the root when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws even though the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id set to the first absent
    // child. If price_text and fee_text are both missing, the message names price_text because it
    // is checked earlier.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type passes every lookup and then fails here
      // with a ClassCastException.
      return new ScrollContentBinding((ScrollView) rootView, contentLayout, titleText,
          subtitleText, priceText, totalText, taxText, discountText, feeText, dateText, timeText,
          routeText, statusText, noteText, footerText, actionText);
    }
    // Reached only by a break; getResourceName expands the recorded id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

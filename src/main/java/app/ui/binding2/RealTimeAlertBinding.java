/*
 * Binds the real-time alert layout: a RelativeLayout root holding four alert images, two message
 * texts, two separators and two nested RelativeLayouts. Only the three-argument inflate exists, so
 * callers always choose a parent and whether to attach. It builds the tree and passes the root to
 * bind. bind checks ten child ids in a fixed order and returns the binding, or throws naming the
 * first id that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RealTimeAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id alertImag1e, whose spelling does not match this field's name, so search
   * the layout by that id.
   */
  @NonNull
  public final ImageView alertImageFirst;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ImageView alertImageNext;

  @NonNull
  public final ImageView alertImageNext1;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertMessage1;

  /**
   * Typed as plain View because its lookup result is not cast, so the layout element with this id
   * may be of any view class.
   */
  @NonNull
  public final View nexusAlphaSeparator;

  @NonNull
  public final View nexusAlphaSeparator1;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RelativeLayout relLay;

  @NonNull
  public final RelativeLayout relLayout;

  private RealTimeAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImageFirst,
      @NonNull ImageView alertImage, @NonNull ImageView alertImageNext,
      @NonNull ImageView alertImageNext1, @NonNull TextView alertMessage,
      @NonNull TextView alertMessage1, @NonNull View nexusAlphaSeparator,
      @NonNull View nexusAlphaSeparator1, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull RelativeLayout relLay, @NonNull RelativeLayout relLayout) {
    this.rootView = rootView;
    this.alertImageFirst = alertImageFirst;
    this.alertImage = alertImage;
    this.alertImageNext = alertImageNext;
    this.alertImageNext1 = alertImageNext1;
    this.alertMessage = alertMessage;
    this.alertMessage1 = alertMessage1;
    this.nexusAlphaSeparator = nexusAlphaSeparator;
    this.nexusAlphaSeparator1 = nexusAlphaSeparator1;
    this.rootRelativeLayout = rootRelativeLayout;
    this.relLay = relLay;
    this.relLayout = relLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealTimeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_real_time_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each lookup sets id first, so on a break the throw reports the id that just failed. For
    // example, if all four images exist but alertMessage does not, the message names the
    // alertMessage resource.
    missingId: {
      id = R.id.alertImag1e;
      ImageView alertImageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageFirst == null) {
        break missingId;
      }

      id = R.id.alertImage;
      ImageView alertImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertImageNext;
      ImageView alertImageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageNext == null) {
        break missingId;
      }

      id = R.id.alertImageNext1;
      ImageView alertImageNext1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageNext1 == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertMessage1;
      TextView alertMessage1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage1 == null) {
        break missingId;
      }

      id = R.id.nexusAlphaSeparator;
      View nexusAlphaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nexusAlphaSeparator == null) {
        break missingId;
      }

      id = R.id.nexusAlphaSeparator1;
      View nexusAlphaSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (nexusAlphaSeparator1 == null) {
        break missingId;
      }

      // Taken from the root itself, so id is not updated and no break can happen at this step. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.rel_lay;
      RelativeLayout relLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLay == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      return new RealTimeAlertBinding((RelativeLayout) rootView, alertImageFirst, alertImage,
          alertImageNext, alertImageNext1, alertMessage, alertMessage1, nexusAlphaSeparator,
          nexusAlphaSeparator1, rootRelativeLayout, relLay, relLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root contains one required PromoStatusBanner. bind makes a
 * single id lookup and throws a NullPointerException naming the id if the banner is absent.
 * Otherwise it casts the root and builds the holder, exposed through getRoot and the
 * promoStatusBanner field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.PromoStatusBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoStatusBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromoStatusBanner promoStatusBanner;

  private PromoStatusBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromoStatusBanner promoStatusBanner) {
    this.rootView = rootView;
    this.promoStatusBanner = promoStatusBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoStatusBannerBinding bind(@NonNull View rootView) {
    int id = R.id.promoStatusBanner;
    PromoStatusBanner promoStatusBanner = ViewBindings.findChildViewById(rootView, id);
    if (promoStatusBanner == null) {
      // With only one lookup there is no labeled block; the message names R.id.promoStatusBanner's
      // resource directly.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the banner is found, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than a missing-view error.
    return new PromoStatusBannerBinding((ConstraintLayout) rootView, promoStatusBanner);
  }
}

/*
 * Holds typed references for the promo code screen layout: its LinearLayout root, a clear-input
 * frame, a text input field and a toolbar. Both inflate overloads end in bind, which finds the
 * three children in a fixed order and throws on the first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearInput;

  @NonNull
  public final TextInputEditText promoCodeInput;

  @NonNull
  public final Toolbar toolbar;

  private PromoCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clearInput,
      @NonNull TextInputEditText promoCodeInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.promoCodeInput = promoCodeInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form for a root with no container. With a null parent, the inflated root gets no
    // layout params from any container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null. The one-argument overload never takes
    // that branch.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.clearInput;
      FrameLayout clearInput = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      // Any view under this id that is not a TextInputEditText throws ClassCastException rather
      // than reporting a missing id.
      TextInputEditText promoCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three children have been found.
      return new PromoCodeBinding((LinearLayout) rootView, clearInput, promoCodeInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

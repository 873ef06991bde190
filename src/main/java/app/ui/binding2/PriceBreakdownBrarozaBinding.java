package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Binds item_price_breakdown_braroza_layout, where the root itself also serves as
 * garvoriaContainer.
 */
public final class PriceBreakdownBrarozaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGarvoria;

  @NonNull
  public final ConstraintLayout garvoriaContainer;

  @NonNull
  public final TextView tvGarvoria;

  private PriceBreakdownBrarozaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGarvoria, @NonNull ConstraintLayout garvoriaContainer,
      @NonNull TextView tvGarvoria) {
    this.rootView = rootView;
    this.ivGarvoria = ivGarvoria;
    this.garvoriaContainer = garvoriaContainer;
    this.tvGarvoria = tvGarvoria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakdownBrarozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so each list row gets correct layout params without being added twice.
    View root = inflater.inflate(R.layout.item_price_breakdown_braroza_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownBrarozaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGarvoria;
      AppCompatImageView ivGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (ivGarvoria == null) {
        break missingId;
      }

      // No lookup: garvoriaContainer is the root view, so getRoot and garvoriaContainer return the
      // same object, and the root must be a ConstraintLayout.
      ConstraintLayout garvoriaContainer = (ConstraintLayout) rootView;
      // id is reassigned only here, so a missing ivGarvoria is still reported by its own id.
      id = R.id.tvGarvoria;
      TextView tvGarvoria = ViewBindings.findChildViewById(rootView, id);
      if (tvGarvoria == null) {
        break missingId;
      }

      return new PriceBreakdownBrarozaBinding((ConstraintLayout) rootView, ivGarvoria,
          garvoriaContainer, tvGarvoria);
    }
    // Only tvGarvoria or ivGarvoria can be named here, as the container needs no search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

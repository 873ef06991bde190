/*
 * Binds the review order fragment layout, whose root is a ViewFlipper holding a recycler, an error
 * view with its text, and a progress overlay. bind resolves the children in order and wraps the
 * overlay view in a nested FrameBinding. It either returns a complete instance or throws, naming
 * the first missing id. The root is exposed twice: through getRoot and as contentFlipper.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import app.ui.binding.FrameBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Same object as rootView; it is set from a cast of the root in bind, not found by id.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final RecyclerView reviewOrderRecycler;

  /**
   * contentFlipper comes last in the parameter list even though it is declared first among the
   * fields.
   */
  private ReviewOrderBinding(@NonNull ViewFlipper rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull FrameBinding progressOverlay,
      @NonNull RecyclerView reviewOrderRecycler, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.progressOverlay = progressOverlay;
    this.reviewOrderRecycler = reviewOrderRecycler;
    this.contentFlipper = contentFlipper;
  }

  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_your_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOrderBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Looked up as a plain View because only its FrameBinding wrapper is stored.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so FrameBinding.bind is applied to the overlay even when
      // reviewOrderRecycler later turns out to be missing.
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.reviewOrderRecycler;
      RecyclerView reviewOrderRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderRecycler == null) {
        break missingId;
      }

      // The root must be a ViewFlipper, or this cast throws ClassCastException after all four
      // lookups have passed.
      ViewFlipper contentFlipper = (ViewFlipper) rootView;

      return new ReviewOrderBinding((ViewFlipper) rootView, errorText, errorView,
          binding_progressOverlay, reviewOrderRecycler, contentFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

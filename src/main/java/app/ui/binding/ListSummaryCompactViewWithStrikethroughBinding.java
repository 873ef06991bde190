/*
 * Binds the list_summary_compact_view_with_strikethrough layout. Its LinearLayout root holds start
 * and end label texts, a strikeThrough text, a finalCost text and a llDiscountedPrice container.
 * inflate builds the tree and passes it to bind. bind looks up the five children in the order
 * labelEndText, labelStartText, strikeThrough, finalCost, llDiscountedPrice, and stops at the
 * first one that is absent. Callers therefore get either every field set or an exception. The
 * fields are final and the constructor is private.
 */
package app.ui.binding;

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

/**
 * View binding of the list_summary_compact_view_with_strikethrough layout.
 */
public final class ListSummaryCompactViewWithStrikethroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelEndText;

  @NonNull
  public final TextView labelStartText;

  @NonNull
  public final TextView strikeThrough;

  @NonNull
  public final TextView finalCost;

  @NonNull
  public final LinearLayout llDiscountedPrice;

  private ListSummaryCompactViewWithStrikethroughBinding(@NonNull LinearLayout rootView, @NonNull TextView labelEndText, @NonNull TextView labelStartText, @NonNull TextView strikeThrough, @NonNull TextView finalCost, @NonNull LinearLayout llDiscountedPrice) {
    this.rootView = rootView;
    this.labelEndText = labelEndText;
    this.labelStartText = labelStartText;
    this.strikeThrough = strikeThrough;
    this.finalCost = finalCost;
    this.llDiscountedPrice = llDiscountedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSummaryCompactViewWithStrikethroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters to the root. Attaching is a separate step, so the
    // inflater always returns the root itself.
    View root = inflater.inflate(R.layout.list_summary_compact_view_with_strikethrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSummaryCompactViewWithStrikethroughBinding bind(@NonNull View rootView) {
    int id;
    // The block is a labelled statement: break jumps past the return straight to the throw.
    missingId: {
      id = R.id.labelEndText;
      TextView labelEndText = ViewBindings.findChildViewById(rootView, id);
      if (labelEndText == null) {
        break missingId;
      }

      id = R.id.labelStartText;
      TextView labelStartText = ViewBindings.findChildViewById(rootView, id);
      if (labelStartText == null) {
        break missingId;
      }

      // If both labels exist but strikeThrough does not, id is R.id.strikeThrough when the block
      // is left. Only that name is reported, even if later children are also absent.
      id = R.id.strikeThrough;
      TextView strikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (strikeThrough == null) {
        break missingId;
      }

      id = R.id.finalCost;
      TextView finalCost = ViewBindings.findChildViewById(rootView, id);
      if (finalCost == null) {
        break missingId;
      }

      id = R.id.llDiscountedPrice;
      // The view with this id must be a LinearLayout, or the assignment's cast throws instead of
      // the missing-view error.
      LinearLayout llDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountedPrice == null) {
        break missingId;
      }

      return new ListSummaryCompactViewWithStrikethroughBinding((LinearLayout) rootView, labelEndText, labelStartText, strikeThrough, finalCost, llDiscountedPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

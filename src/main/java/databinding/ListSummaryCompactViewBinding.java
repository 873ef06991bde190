/*
 * Binds list_summary_compact_view, holding a start label and an end label under a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind checks labelEndText before
 * labelStartText and throws with the resource name of the first one missing.
 */
package databinding;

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
 * View binding of the list_summary_compact_view layout.
 */
public final class ListSummaryCompactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before labelStartText, so a layout lacking both labels reports labelEndText.
   */
  @NonNull
  public final TextView labelEndText;

  @NonNull
  public final TextView labelStartText;

  private ListSummaryCompactViewBinding(@NonNull LinearLayout rootView, @NonNull TextView labelEndText, @NonNull TextView labelStartText) {
    this.rootView = rootView;
    this.labelEndText = labelEndText;
    this.labelStartText = labelStartText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSummaryCompactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns this layout's own root; parent only contributes layout params,
    // and addView attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_summary_compact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSummaryCompactViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the single throw after it.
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ListSummaryCompactViewBinding((LinearLayout) rootView, labelEndText, labelStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

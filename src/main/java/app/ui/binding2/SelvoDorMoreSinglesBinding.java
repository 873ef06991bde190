/*
 * Binds the item_ticket_selection_more_singles layout, whose ConstraintLayout root also serves as
 * content, plus one TextView found by id. inflate creates the layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SelvoDorMoreSinglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView viewMoreText;

  private SelvoDorMoreSinglesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.content = content;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelvoDorMoreSinglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_selection_more_singles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelvoDorMoreSinglesBinding bind(@NonNull View rootView) {
    // content is the root view itself, so it needs no search; the cast runs first and throws
    // ClassCastException for any other root type before the TextView lookup.
    ConstraintLayout content = (ConstraintLayout) rootView;
    int id = R.id.viewMoreText;
    TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labelled block; the error is raised right here and names
    // viewMoreText.
    if (viewMoreText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SelvoDorMoreSinglesBinding((ConstraintLayout) rootView, content,
        viewMoreText);
  }
}

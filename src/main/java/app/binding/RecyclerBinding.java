/*
 * Binds the recycler layout: a ConstraintLayout root holding a content ConstraintLayout, a
 * RecyclerView and an empty-state TextView. inflate builds the tree and hands it to bind, which
 * checks the three ids in order and throws, naming the first one absent, rather than returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by the recycler_content_layout id among the root's descendants, so it is a separate
   * object from root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  private RecyclerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params while attaching stays manual;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so with the content layout present but recycler_view absent
    // the throw names recycler_view and empty_text is never searched.
    missingId: {
      id = R.id.recycler_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecyclerBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

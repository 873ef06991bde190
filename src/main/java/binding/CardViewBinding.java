/*
 * Binds a LinearLayout root that holds a title, a more button, a ViewFlipper, a RecyclerView and
 * an empty-message text. inflate creates the views, and bind checks that all five children exist
 * before building the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the card_view layout.
 */
public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView emptyMessage;

  private CardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button moreButton, @NonNull ViewFlipper viewFlipper, @NonNull RecyclerView recycler, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.title = title;
    this.moreButton = moreButton;
    this.viewFlipper = viewFlipper;
    this.recycler = recycler;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but not attached, so layout params come from the parent.
    // Attaching happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id of the first missing view.
    int id;
    // The labelled block lets any missing view jump to the single throw below. The lookups run in
    // field order, so with both title and viewFlipper missing, only title is reported.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new CardViewBinding((LinearLayout) rootView, title, moreButton, viewFlipper, recycler, emptyMessage);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

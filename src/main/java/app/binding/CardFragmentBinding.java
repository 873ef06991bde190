/*
 * Gives typed access to a FrameLayout root that holds a card view and a fragment container. Only
 * bind is offered, so the layout must already be inflated elsewhere before it is wrapped. bind
 * looks up both children and throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class CardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CardFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks cardView before fragmentContainer, so when both are absent the message names cardView.
   * The final cast requires the root to be a FrameLayout.
   */
  @NonNull
  public static CardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new CardFragmentBinding((FrameLayout) rootView, cardView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

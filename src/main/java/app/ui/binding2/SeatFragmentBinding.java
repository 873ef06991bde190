/*
 * Binds the seat screen layout, a RelativeLayout root holding error views, a button bar, a
 * scrolling list area and a progress overlay. inflate creates the layout, optionally adds it to
 * parent, and hands the root to bind, which looks up seven children in a fixed order. The progress
 * overlay is kept not as a view but as a nested FrameBinding built from the found view. bind
 * throws naming the first missing id and builds the binding only after every lookup succeeds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameBinding;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeatFragmentBinding implements ViewBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final NestedScrollView lyRecycle;

  /**
   * Holds the nested binding made from the progressOverlay view rather than the view itself.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final RecyclerView reviewOrderRecycler;

  @NonNull
  public final TextView tvBtnAdd;

  @NonNull
  private final RelativeLayout root;

  private SeatFragmentBinding(@NonNull RelativeLayout root, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull LinearLayout lyBtn,
      @NonNull NestedScrollView lyRecycle, @NonNull FrameBinding progressOverlay,
      @NonNull RecyclerView reviewOrderRecycler, @NonNull TextView tvBtnAdd) {
    this.root = root;
    this.errorText = errorText;
    this.errorView = errorView;
    this.lyBtn = lyBtn;
    this.lyRecycle = lyRecycle;
    this.progressOverlay = progressOverlay;
    this.reviewOrderRecycler = reviewOrderRecycler;
    this.tvBtnAdd = tvBtnAdd;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; attachToParent must then be false, since addView would be called on
    // it.
    View root = inflater.inflate(R.layout.fragment_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The ids ly_btn, ly_recycle and tv_btn_add use underscores while their fields are camel
      // case, so a rename needs both sides changed.
      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.ly_recycle;
      NestedScrollView lyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (lyRecycle == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Found as a plain View because it is passed straight to FrameBinding.bind rather than
      // stored.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // Called before the last two lookups, so whatever FrameBinding.bind does with this view
      // happens before reviewOrderRecycler and tv_btn_add are checked.
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.reviewOrderRecycler;
      RecyclerView reviewOrderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderRecycler == null) {
        break missingId;
      }

      id = R.id.tv_btn_add;
      TextView tvBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAdd == null) {
        break missingId;
      }

      return new SeatFragmentBinding((RelativeLayout) rootView, errorText, errorView, lyBtn,
          lyRecycle, binding_progressOverlay, reviewOrderRecycler, tvBtnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seat_picker layout: a LinearLayout root holding a coach picker, a seat list, a submit
 * button, a WebView and an included progress overlay. inflate creates the tree without attaching
 * it, adds it to parent when asked, then calls bind. bind finds each child in order and stops at
 * the first missing id with a NullPointerException that names it. The overlay is looked up as a
 * plain View and then wrapped in its own FrameBinding, so callers reach its inner views through
 * that binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.uicomponents.calrenia.coachpicker.CoachPickerView;
import com.selridex.uicomponents.calrenia.seatlist.SeatListView;

import app.ui.binding.FrameBinding;

/**
 * View binding of the seat_picker layout.
 */
public final class SeatPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoachPickerView coachPicker;

  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final SeatListView seatView;

  @NonNull
  public final WebView webView;

  /**
   * A nested binding over the included overlay, not the overlay view itself; its root is the view
   * found under R.id.progressOverlay.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  private SeatPickerBinding(@NonNull LinearLayout rootView, @NonNull CoachPickerView coachPicker, @NonNull PrimaryButton submitButton, @NonNull SeatListView seatView, @NonNull WebView webView, @NonNull FrameBinding progressOverlay) {
    this.rootView = rootView;
    this.coachPicker = coachPicker;
    this.submitButton = submitButton;
    this.seatView = seatView;
    this.webView = webView;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached so that bind receives the layout's own root; attaching here
    // would return parent instead.
    View root = inflater.inflate(R.layout.seat_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coachPicker;
      CoachPickerView coachPicker = ViewBindings.findChildViewById(rootView, id);
      if (coachPicker == null) {
        break missingId;
      }

      id = R.id.submitButton;
      PrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.seatView;
      SeatListView seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // Runs only once the overlay view has been found, so FrameBinding.bind never receives null
      // here.
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      return new SeatPickerBinding((LinearLayout) rootView, coachPicker, submitButton, seatView, webView, binding_progressOverlay);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps digital_card_save_bar, exposing its back button image and title text as fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, then hand the root to bind.
 * bind looks up both children and fails fast if either id is absent, and the holder it returns
 * never changes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/** View binding of layout digital_card_save_bar: the back button and title above the details form. */
public final class DigitalCardSaveBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleTxt;

  private DigitalCardSaveBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalCardSaveBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent there are no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalCardSaveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns this layout's own root
    // rather than the parent; attachment, when requested, happens through addView, and bind always
    // receives the right view.
    View root = inflater.inflate(R.layout.digital_card_save_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalCardSaveBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backButton, then titleTxt; when the block is left early, id holds whichever one
    // failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DigitalCardSaveBarBinding((LinearLayout) rootView, backButton, titleTxt);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

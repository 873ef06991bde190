/*
 * Gives typed access to the bar and the label of progress_layout. inflate adds the layout's views
 * to the given parent and then binds against that parent, so the ProgressLayout itself becomes the
 * binding's root. The lookups run bar first, then label, and the first absent view ends the search
 * with an exception naming its ID.
 */
package fx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout progress_layout, which is merged into the ProgressLayout it fills. */
public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressLabel;

  private ProgressLayoutBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressLabel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent fails here with its name in the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // The casts only restate the type, because findChildViewById already returns the type it is
      // asked for.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      return new ProgressLayoutBinding(rootView, progressBar, progressLabel);
    }
    // For example, a missing label reports "Missing required view with ID:
    // <package>:id/progressLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

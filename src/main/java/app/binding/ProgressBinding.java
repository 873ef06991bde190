/*
 * Binds the progress layout's two required children, a ProgressLayout and a message TextView,
 * under a RelativeLayout root. inflate creates the tree and calls bind, which checks progress
 * before message and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final TextView message;

  private ProgressBinding(@NonNull RelativeLayout root, @NonNull ProgressLayout progress,
      @NonNull TextView message) {
    this.root = root;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params while
    // attaching stays manual; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so if progress is present but message is not, the throw names
    // message.
    missingId: {
      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ProgressBinding((RelativeLayout) rootView, progress, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

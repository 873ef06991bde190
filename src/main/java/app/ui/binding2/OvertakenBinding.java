/*
 * Binds the overtaken layout, whose one required child is the overtakenImage ImageView under a
 * LinearLayout root. inflate builds the tree, adds it to the parent only if asked, and calls bind.
 * bind resolves the image and throws, naming its id, when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the overtaken layout.
 */
public final class OvertakenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView overtakenImage;

  private OvertakenBinding(@NonNull LinearLayout rootView, @NonNull ImageView overtakenImage) {
    this.rootView = rootView;
    this.overtakenImage = overtakenImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvertakenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false leaves attaching to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.overtaken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvertakenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overtakenImage;
      ImageView overtakenImage = ViewBindings.findChildViewById(rootView, id);
      if (overtakenImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OvertakenBinding((LinearLayout) rootView, overtakenImage);
    }
    // Only the break reaches here, so id is always R.id.overtakenImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

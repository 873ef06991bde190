/*
 * Wraps a ConstraintLayout-rooted layout and exposes its barrier, two text views and image as
 * final fields. inflate builds the view tree and passes it to bind, which looks up each child by
 * ID in a fixed order and either constructs the holder or throws naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class BarrierTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  private BarrierTextBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView image) {
    this.root = root;
    this.barrier = barrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BarrierTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, while attaching
    // is left to the flag below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.barrierText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierTextBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.textBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.barrierImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BarrierTextBinding((ConstraintLayout) rootView, barrier, firstText, secondText,
          image);
    }
    // Example: if the barrier and both texts are found but R.id.barrierImage is not, id holds that
    // ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

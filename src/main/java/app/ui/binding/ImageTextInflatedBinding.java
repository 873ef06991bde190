/*
 * Binds an image and a text that are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the root. inflate attaches the layout's views to parent and then binds
 * parent; bind finds both views by ID and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ImageTextInflatedBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ImageTextInflatedBinding(@NonNull View root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextInflatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the views are attached to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent; its return value is not kept because the
    // binding is built from parent.
    inflater.inflate(R.layout.imageTextInflated, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextInflatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mergeImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mergeText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextInflatedBinding(rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

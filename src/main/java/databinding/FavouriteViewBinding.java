/*
 * Binds favourite_view, whose only required child is favouriteIcon. inflate creates the layout and
 * optionally attaches it, then bind resolves the icon and wraps it together with the LinearLayout
 * root. A missing icon makes bind throw with the id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout favourite_view: the star icon of a FavouriteView. */
public final class FavouriteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favouriteIcon;

  private FavouriteViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView favouriteIcon) {
    this.rootView = rootView;
    this.favouriteIcon = favouriteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without a container's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteViewBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the id is checked inline and the throw
    // happens right here.
    int id = R.id.favouriteIcon;
    ImageView favouriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (favouriteIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new FavouriteViewBinding((LinearLayout) rootView, favouriteIcon);
  }
}

/*
 * Gives typed access to the image and the text view of one inflated row whose root is a
 * ConstraintLayout. inflate creates the row from its layout resource and hands it to bind. bind
 * looks up both children by ID and throws as soon as either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView countryName;

  private CountryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryImage,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.countryName = countryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent
    // without adding it; the add below happens only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first missing view's ID, and the
    // lines after the block turn that ID into its resource name for the thrown message.
    missingId: {
      id = R.id.imageCountry;
      ImageView imageCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new CountryItemBinding((ConstraintLayout) rootView, imageCountry, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

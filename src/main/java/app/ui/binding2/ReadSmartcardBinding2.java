/*
 * Binds the four views of the view_read_smartcard layout, two ImageViews and two TextViews, under
 * a parent that the caller supplies. inflate adds the layout's views directly to that parent and
 * then binds the parent itself, so getRoot returns the caller's ViewGroup. bind can equally be
 * pointed at any view that already holds the four ids.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class ReadSmartcardBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView smartcardCloseBtn;

  @NonNull
  public final TextView smartcardDetails;

  @NonNull
  public final ImageView smartcardImage;

  @NonNull
  public final TextView smartcardTitle;

  private ReadSmartcardBinding2(@NonNull View rootView, @NonNull ImageView smartcardCloseBtn,
      @NonNull TextView smartcardDetails, @NonNull ImageView smartcardImage,
      @NonNull TextView smartcardTitle) {
    this.rootView = rootView;
    this.smartcardCloseBtn = smartcardCloseBtn;
    this.smartcardDetails = smartcardDetails;
    this.smartcardImage = smartcardImage;
    this.smartcardTitle = smartcardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadSmartcardBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because parent is about to become the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent, not a fresh view, is
    // the root that bind searches and stores.
    inflater.inflate(R.layout.view_read_smartcard, parent);
    return bind(parent);
  }

  @NonNull
  public static ReadSmartcardBinding2 bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order and id keeps the last one tried; with smartcardImage absent,
    // the message names smartcardImage and smartcardTitle is never looked up.
    missingId: {
      id = R.id.smartcardCloseBtn;
      ImageView smartcardCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (smartcardCloseBtn == null) {
        break missingId;
      }

      id = R.id.smartcardDetails;
      TextView smartcardDetails = ViewBindings.findChildViewById(rootView, id);
      if (smartcardDetails == null) {
        break missingId;
      }

      id = R.id.smartcardImage;
      ImageView smartcardImage = ViewBindings.findChildViewById(rootView, id);
      if (smartcardImage == null) {
        break missingId;
      }

      id = R.id.smartcardTitle;
      TextView smartcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartcardTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a parent of any ViewGroup type can
      // serve as the root.
      return new ReadSmartcardBinding2(rootView, smartcardCloseBtn, smartcardDetails, smartcardImage, smartcardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

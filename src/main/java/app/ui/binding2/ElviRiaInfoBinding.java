/*
 * Binds an already inflated view with a ConstraintLayout root to its info text, info icon, list
 * and container. It offers only bind, so the view must arrive already inflated. bind searches for
 * four children in a fixed order. At the first one it cannot find, it throws a
 * NullPointerException naming that ID's resource; otherwise it builds the binding in one step.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElviRiaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RecyclerView elviRiaList;

  @NonNull
  public final LinearLayout elviRiaInfoContainer;

  private ElviRiaInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull ImageView infoIcon, @NonNull RecyclerView elviRiaList,
      @NonNull LinearLayout elviRiaInfoContainer) {
    this.rootView = rootView;
    this.info = info;
    this.infoIcon = infoIcon;
    this.elviRiaList = elviRiaList;
    this.elviRiaInfoContainer = elviRiaInfoContainer;
  }

  @NonNull
  public static ElviRiaInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup to fail decides the message: if both info and info_icon are absent, the
      // exception names only info.
      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The field is named elviRiaList, but the layout ID it reads is rvElviRia.
      // Renaming one does not rename the other.
      id = R.id.rvElviRia;
      RecyclerView elviRiaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (elviRiaList == null) {
        break missingId;
      }

      id = R.id.elviRiaInfoContainer;
      LinearLayout elviRiaInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (elviRiaInfoContainer == null) {
        break missingId;
      }

      return new ElviRiaInfoBinding((ConstraintLayout) rootView, info, infoIcon,
          elviRiaList, elviRiaInfoContainer);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry; an id
    // that is not in the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same ConstraintLayout that bind was given, cast once there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

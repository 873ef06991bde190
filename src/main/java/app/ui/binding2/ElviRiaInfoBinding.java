package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R.ViewIds;

import n4.a_2;
import n4.b_2;

/**
 * This class has no inflate or getRoot, so it can only wrap a view tree built elsewhere. The root
 * must be a ConstraintLayout.
 */
public final class ElviRiaInfoBinding implements a_2 {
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
      id = ViewIds.info;
      TextView info = (TextView) b_2.a(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.info_icon;
      ImageView infoIcon = (ImageView) b_2.a(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The field is named elviRiaList, but the layout ID it reads is rvElviRia.
      // Renaming one does not rename the other.
      id = ViewIds.rvElviRia;
      RecyclerView elviRiaList = (RecyclerView) b_2.a(rootView, id);
      if (elviRiaList == null) {
        break missingId;
      }

      id = ViewIds.elviRiaInfoContainer;
      LinearLayout elviRiaInfoContainer = (LinearLayout) b_2.a(rootView, id);
      if (elviRiaInfoContainer == null) {
        break missingId;
      }

      return new ElviRiaInfoBinding((ConstraintLayout) rootView, info, infoIcon,
          elviRiaList, elviRiaInfoContainer);
    }
    // This is reached only by a break. id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_season_detail layout, whose root is a LinearLayout, to four text views. inflate
 * builds the layout detached, attaches the root to the parent only when attachToParent is true,
 * and passes it to bind. bind finds the text views by id, in the order of the fields. If one is
 * absent, the search ends and a NullPointerException names it. Otherwise the binding holds all
 * four.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the view_season_detail layout.
 */
public final class ViewSeasonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outwardDate;

  @NonNull
  public final TextView departureLocation;

  @NonNull
  public final TextView validToDate;

  @NonNull
  public final TextView arrivalLocation;

  private ViewSeasonDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView outwardDate, @NonNull TextView departureLocation, @NonNull TextView validToDate, @NonNull TextView arrivalLocation) {
    this.rootView = rootView;
    this.outwardDate = outwardDate;
    this.departureLocation = departureLocation;
    this.validToDate = validToDate;
    this.arrivalLocation = arrivalLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeasonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns this layout's own root, so bind receives the root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_season_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing id. The return
    // inside the block runs only when all four lookups succeed.
    missingId: {
      id = R.id.outwardDate;
      TextView outwardDate = ViewBindings.findChildViewById(rootView, id);
      if (outwardDate == null) {
        break missingId;
      }

      id = R.id.departureLocation;
      TextView departureLocation = ViewBindings.findChildViewById(rootView, id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.validToDate;
      TextView validToDate = ViewBindings.findChildViewById(rootView, id);
      if (validToDate == null) {
        break missingId;
      }

      id = R.id.arrivalLocation;
      TextView arrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLocation == null) {
        break missingId;
      }

      return new ViewSeasonDetailBinding((LinearLayout) rootView, outwardDate, departureLocation, validToDate, arrivalLocation);
    }
    // getResourceName gives the id's full name, with package, type and entry. The message
    // therefore says exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

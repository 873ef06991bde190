/*
 * Wraps the departures fragment's layout so callers reach its toolbar, recent-boards list, view
 * switcher, icons and times text through typed final fields. inflate builds the view tree and
 * hands it to bind, or bind can be called directly on a tree that already exists. bind resolves
 * every child by id and either returns a complete instance or throws, and the private constructor
 * is called only from there, so an instance never holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class FragmentDeparturesBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that class; a tree
   * whose root is another layout class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkDepartureArrivalsTimesText;

  @NonNull
  public final ViewSwitcher contentViewSwitcher;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final RecyclerView recentDepartureBoardsList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDeparturesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkDepartureArrivalsTimesText,
      @NonNull ViewSwitcher contentViewSwitcher, @NonNull ImageView footerImage,
      @NonNull RecyclerView recentDepartureBoardsList, @NonNull ImageView searchIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkDepartureArrivalsTimesText = checkDepartureArrivalsTimesText;
    this.contentViewSwitcher = contentViewSwitcher;
    this.footerImage = footerImage;
    this.recentDepartureBoardsList = recentDepartureBoardsList;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always left to the explicit addView below, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_departures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeparturesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The label lets each null check jump straight to the error path with id still holding the id
    // that failed. For example, if footerImage is missing, the first two lookups succeed, id is
    // left at R.id.footerImage, and the message names that resource.
    missingId: {
      id = R.id.checkDepartureArrivalsTimesText;
      TextView checkDepartureArrivalsTimesText = ViewBindings.findChildViewById(rootView, id);
      if (checkDepartureArrivalsTimesText == null) {
        break missingId;
      }

      id = R.id.contentViewSwitcher;
      ViewSwitcher contentViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentViewSwitcher == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.recentDepartureBoardsList;
      RecyclerView recentDepartureBoardsList = ViewBindings.findChildViewById(rootView, id);
      if (recentDepartureBoardsList == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDeparturesBinding((RelativeLayout) rootView,
          checkDepartureArrivalsTimesText, contentViewSwitcher, footerImage,
          recentDepartureBoardsList, searchIcon, toolbar);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four required views of carriage_view. inflate attaches the
 * layout's views to a parent and then binds against that parent. bind on its own fits a view that
 * already contains them. The lookups run in field order, and the first missing view ends the
 * search with an exception, so a binding never has a null field.
 */
package fx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the carriage_view layout.
 */
public final class CarriageViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or the view passed to bind, never a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout carriageContainer;

  @NonNull
  public final TextView carriageTitle;

  @NonNull
  public final TextView carriageSubtitle;

  @NonNull
  public final RecyclerView carriageRecyclerView;

  private CarriageViewBinding(@NonNull View rootView, @NonNull LinearLayout carriageContainer, @NonNull TextView carriageTitle, @NonNull TextView carriageSubtitle, @NonNull RecyclerView carriageRecyclerView) {
    this.rootView = rootView;
    this.carriageContainer = carriageContainer;
    this.carriageTitle = carriageTitle;
    this.carriageSubtitle = carriageSubtitle;
    this.carriageRecyclerView = carriageRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarriageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent fails here with its name in the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind searches the parent and getRoot
    // returns it. Each call adds another copy of the views.
    inflater.inflate(R.layout.carriage_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CarriageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw below knows which view was missing.
      id = R.id.carriageContainer;
      LinearLayout carriageContainer = ViewBindings.findChildViewById(rootView, id);
      if (carriageContainer == null) {
        break missingId;
      }

      id = R.id.carriageTitle;
      TextView carriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (carriageTitle == null) {
        break missingId;
      }

      id = R.id.carriageSubtitle;
      TextView carriageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (carriageSubtitle == null) {
        break missingId;
      }

      id = R.id.carriageRecyclerView;
      RecyclerView carriageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carriageRecyclerView == null) {
        break missingId;
      }

      return new CarriageViewBinding(rootView, carriageContainer, carriageTitle, carriageSubtitle, carriageRecyclerView);
    }
    // Reached only through break. For example, a missing title gives "Missing required view with
    // ID: <package>:id/carriageTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

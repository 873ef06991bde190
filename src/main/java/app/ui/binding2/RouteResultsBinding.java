/*
 * Binds the route results screen layout, whose LinearLayout root holds nine required children,
 * among them a toolbar, a recycler list, a swipe-refresh container and error and option views.
 * inflate builds the layout and passes its root to bind, which looks up the children one by one in
 * a fixed order and constructs the binding only when all are found. Several field names differ
 * from the layout ids they are found by, so renaming a field leaves the lookup unchanged while
 * renaming an id needs a change in bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final TextView leavingOption;

  @NonNull
  public final ImageView leavingOptionIcon;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final Toolbar routeResultsToolbar;

  @NonNull
  public final RecyclerView routesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  private final LinearLayout root;

  private RouteResultsBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull TextView errorMessage, @NonNull ImageView errorMessageTryAgain,
      @NonNull TextView leavingOption, @NonNull ImageView leavingOptionIcon,
      @NonNull LinearLayout optionsContainer, @NonNull Toolbar routeResultsToolbar,
      @NonNull RecyclerView routesRecyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.root = root;
    this.content = content;
    this.errorMessage = errorMessage;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.leavingOption = leavingOption;
    this.leavingOptionIcon = leavingOptionIcon;
    this.optionsContainer = optionsContainer;
    this.routeResultsToolbar = routeResultsToolbar;
    this.routesRecyclerView = routesRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RouteResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes its layout params from parent without being added;
    // adding happens below only if asked.
    View root = inflater.inflate(R.layout.fragment_route_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteResultsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The field errorMessage is found by the id errorMessageTextView; the two names are not
      // derived from each other.
      id = R.id.errorMessageTextView;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorMessageTryAgain;
      ImageView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTryAgain == null) {
        break missingId;
      }

      // leavingOption and leavingOptionIcon come from the ids leavingOptionView and
      // leavingOptionViewIcon.
      id = R.id.leavingOptionView;
      TextView leavingOption = ViewBindings.findChildViewById(rootView, id);
      if (leavingOption == null) {
        break missingId;
      }

      id = R.id.leavingOptionViewIcon;
      ImageView leavingOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (leavingOptionIcon == null) {
        break missingId;
      }

      // This id uses an underscore, options_container, while the field is optionsContainer.
      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.routeResultsToolbar;
      Toolbar routeResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeResultsToolbar == null) {
        break missingId;
      }

      id = R.id.routesRecyclerView;
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      // Checked last, so if both content and swipeContainer are missing the message names content,
      // the first failure in order.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all nine lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new RouteResultsBinding((LinearLayout) rootView, content, errorMessage,
          errorMessageTryAgain, leavingOption, leavingOptionIcon, optionsContainer,
          routeResultsToolbar, routesRecyclerView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

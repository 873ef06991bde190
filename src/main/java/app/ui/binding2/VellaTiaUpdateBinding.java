/*
 * Binds the activity_bike_reservation_update layout, a ConstraintLayout tree, into fields for two
 * info texts, a RecyclerView, an error text, a toolbar and the nested binding of an included
 * button layout. Either inflate overload ends in bind. bind looks up each child in order and
 * returns an instance only when all six are present; otherwise it throws with the first missing
 * id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class VellaTiaUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup is typed as AppCompatTextView, so a view under this id that is not an
   * AppCompatTextView fails with ClassCastException rather than binding.
   */
  @NonNull
  public final AppCompatTextView bicycleInfoHeader;

  @NonNull
  public final AppCompatTextView bicycleInfoMessage;

  @NonNull
  public final RecyclerView bicycleSpaces;

  @NonNull
  public final TextView vellaTiaError;

  @NonNull
  public final Toolbar vellaTiaToolbar;

  /**
   * Holds the included bottom button layout as an ActionButtonBinding, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ActionButtonBinding viewBottomAnchoredButton;

  private VellaTiaUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bicycleInfoHeader, @NonNull AppCompatTextView bicycleInfoMessage,
      @NonNull RecyclerView bicycleSpaces, @NonNull TextView vellaTiaError,
      @NonNull Toolbar vellaTiaToolbar, @NonNull ActionButtonBinding viewBottomAnchoredButton) {
    this.rootView = rootView;
    this.bicycleInfoHeader = bicycleInfoHeader;
    this.bicycleInfoMessage = bicycleInfoMessage;
    this.bicycleSpaces = bicycleSpaces;
    this.vellaTiaError = vellaTiaError;
    this.vellaTiaToolbar = vellaTiaToolbar;
    this.viewBottomAnchoredButton = viewBottomAnchoredButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VellaTiaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VellaTiaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. bind never checks which layout produced the
    // tree, only that each id exists with a matching view type.
    View root = inflater.inflate(R.layout.activity_bike_reservation_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VellaTiaUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // For example, with vellaTiaError missing, bicycleInfoHeader, bicycleInfoMessage and
    // bicycleSpaces pass, id is left at R.id.vellaTiaError, and the break skips the toolbar and
    // button lookups.
    missingId: {
      id = R.id.bicycleInfoHeader;
      AppCompatTextView bicycleInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (bicycleInfoHeader == null) {
        break missingId;
      }

      id = R.id.bicycleInfoMessage;
      AppCompatTextView bicycleInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (bicycleInfoMessage == null) {
        break missingId;
      }

      id = R.id.bicycleSpaces;
      RecyclerView bicycleSpaces = ViewBindings.findChildViewById(rootView, id);
      if (bicycleSpaces == null) {
        break missingId;
      }

      id = R.id.vellaTiaError;
      TextView vellaTiaError = ViewBindings.findChildViewById(rootView, id);
      if (vellaTiaError == null) {
        break missingId;
      }

      id = R.id.vellaTiaToolbar;
      Toolbar vellaTiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vellaTiaToolbar == null) {
        break missingId;
      }

      id = R.id.viewBottomAnchoredButton;
      View viewBottomAnchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAnchoredButton == null) {
        break missingId;
      }
      // The included view is wrapped by ActionButtonBinding.bind as the last step before
      // construction, so every plain lookup has already passed when it runs.
      ActionButtonBinding viewBottomAnchoredButton_ = ActionButtonBinding.bind(viewBottomAnchoredButton);

      return new VellaTiaUpdateBinding((ConstraintLayout) rootView, bicycleInfoHeader,
          bicycleInfoMessage, bicycleSpaces, vellaTiaError, vellaTiaToolbar,
          viewBottomAnchoredButton_);
    }
    // Reached only through a break; the resource name identifies the missing view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

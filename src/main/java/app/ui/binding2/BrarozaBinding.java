/*
 * Gives typed, final access to the activity_braroza layout's error text, list, progress bar and
 * toolbar, so callers avoid repeated lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind finds each child in a fixed order and returns one binding holding the
 * root and all four children. Each successful call creates a fresh instance, and the binding keeps
 * no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Holds the views of the braroza screen layout. All four children must exist, or bind throws.
 */
public final class BrarozaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id garvoriaErrorMessageTextView, so a failure message names that id rather
   * than this field.
   */
  @NonNull
  public final TextView garvoriaErrorMessage;

  @NonNull
  public final RecyclerView garvoriaList;

  @NonNull
  public final ProgressBar garvoriaProgressBar;

  @NonNull
  public final Toolbar garvoriaToolbar;

  private BrarozaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView garvoriaErrorMessage, @NonNull RecyclerView garvoriaList,
      @NonNull ProgressBar garvoriaProgressBar, @NonNull Toolbar garvoriaToolbar) {
    this.rootView = rootView;
    this.garvoriaErrorMessage = garvoriaErrorMessage;
    this.garvoriaList = garvoriaList;
    this.garvoriaProgressBar = garvoriaProgressBar;
    this.garvoriaToolbar = garvoriaToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrarozaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrarozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params without attaching yet; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_braroza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrarozaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.garvoriaErrorMessageTextView;
      TextView garvoriaErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaErrorMessage == null) {
        break missingId;
      }

      id = R.id.garvoriaList;
      RecyclerView garvoriaList = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaList == null) {
        break missingId;
      }

      id = R.id.garvoriaProgressBar;
      ProgressBar garvoriaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaProgressBar == null) {
        break missingId;
      }

      id = R.id.garvoriaToolbar;
      Toolbar garvoriaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaToolbar == null) {
        break missingId;
      }

      return new BrarozaBinding((LinearLayout) rootView, garvoriaErrorMessage, garvoriaList,
          garvoriaProgressBar, garvoriaToolbar);
    }
    // The label and this string share a name without clashing, since Java keeps labels apart from
    // variables; id still holds the first lookup that failed, e.g. garvoriaList when both it and
    // the toolbar are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

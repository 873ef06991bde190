/*
 * Gives typed access to the views of the activity_season_customer_details layout, including two
 * included sub-layouts that are wrapped in bindings of their own. The one-argument inflate
 * delegates to the three-argument one with no parent; that one inflates detached, attaches only on
 * request, and passes the layout's root to bind. bind looks each view up in a fixed order and
 * throws on the first one that is absent, so callers get a complete binding or an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DalriToBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Error text.
   */
  @NonNull
  public final TextView errorText;

  /**
   * Loading view.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * No Internet layout.
   */
  @NonNull
  public final NoInternetConnectionBinding noInternetConnection;

  /**
   * Loading spinner.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar seasonDetailsToolbar;

  @NonNull
  public final SeasonDetailsContentBinding seasonDetailsContent;

  @NonNull
  public final ViewFlipper viewFlipper;

  private DalriToBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull FrameLayout loadingLayout,
      @NonNull NoInternetConnectionBinding noInternetConnection, @NonNull ProgressBar progressBar,
      @NonNull Toolbar seasonDetailsToolbar,
      @NonNull SeasonDetailsContentBinding seasonDetailsContent,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingLayout = loadingLayout;
    this.noInternetConnection = noInternetConnection;
    this.progressBar = progressBar;
    this.seasonDetailsToolbar = seasonDetailsToolbar;
    this.seasonDetailsContent = seasonDetailsContent;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalriToBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalriToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root itself; attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_season_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalriToBinding bind(@NonNull View rootView) {
    // id is set before every lookup so the throw after the block names the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noInternetConnectionLayout;
      // The included no-internet layout is fetched as a plain View under ID
      // noInternetConnectionLayout and only then wrapped by NoInternetConnectionBinding.bind; the
      // field stores that nested binding, not the view.
      View noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }
      NoInternetConnectionBinding binding_noInternetConnection = NoInternetConnectionBinding.bind(noInternetConnection);

      // The ID progress_layout fills the progressBar field, and the result is cast to ProgressBar,
      // so a different widget under that ID ends in ClassCastException.
      id = R.id.progress_layout;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seasonDetailsToolbar;
      Toolbar seasonDetailsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (seasonDetailsToolbar == null) {
        break missingId;
      }

      // viewFlipper is checked before the content include, so if both are absent the message names
      // viewFlipper.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewDalriToContent;
      // The content include, under ID viewDalriToContent, is wrapped by
      // SeasonDetailsContentBinding.bind in the same way as the no-internet layout.
      View seasonDetailsContentBinding = ViewBindings.findChildViewById(rootView, id);
      if (seasonDetailsContentBinding == null) {
        break missingId;
      }
      SeasonDetailsContentBinding binding_seasonDetailsContent = SeasonDetailsContentBinding.bind(seasonDetailsContentBinding);

      return new DalriToBinding((LinearLayout) rootView, errorText, loadingLayout,
          binding_noInternetConnection, progressBar, seasonDetailsToolbar,
          binding_seasonDetailsContent, viewFlipper);
    }
    // Example: if errorText and loadingLayout are found but the no-internet include is not, id
    // holds R.id.noInternetConnectionLayout and the message ends with
    // id/noInternetConnectionLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

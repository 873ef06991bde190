/*
 * Binds the fragment_rewards_api_new layout, a LinearLayout root holding two buttons, a check box
 * and a progress bar, and keeps each as a final public field so they are looked up only once.
 * inflate builds the view tree and hands its root to bind. bind finds each child by id in a fixed
 * order and either returns a binding holding all four or throws, naming the first id it could not
 * find. getRoot gives back the root for the fragment to return as its view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_rewards_api_new layout.
 */
public final class FragmentRewardsApiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ProgressBar progressPanel;

  private FragmentRewardsApiNewBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull CheckBox selectCheckBox, @NonNull ProgressBar progressPanel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.selectCheckBox = selectCheckBox;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsApiNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; adding is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_api_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsApiNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found; the block is left normally only through the return once all four exist.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.progressPanel;
      ProgressBar progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRewardsApiNewBinding((LinearLayout) rootView, primaryButton, secondaryButton, selectCheckBox, progressPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

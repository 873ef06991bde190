/*
 * Typed view references for the fragment_choose_garvoria layout. inflate builds the layout and
 * passes its root to bind. bind resolves the header include, the progress bar and the list by ID,
 * in that order. If an ID is not found, it throws and names that first missing ID before any
 * holder exists.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FooterBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_choose_garvoria layout.
 */
public final class FragmentChooseGarvoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the field is named headerPanel, it is typed FooterBinding and wraps the view found
   * under R.id.headerPanel.
   */
  @NonNull
  public final FooterBinding headerPanel;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView resultsList;

  private FragmentChooseGarvoriaBinding(@NonNull LinearLayout rootView, @NonNull FooterBinding headerPanel, @NonNull ProgressBar loadingBar, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.loadingBar = loadingBar;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGarvoriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_garvoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGarvoriaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerPanel;
      View headerPanelView = ViewBindings.findChildViewById(rootView, id);
      if (headerPanelView == null) {
        break missingId;
      }
      FooterBinding headerPanel = FooterBinding.bind(headerPanelView);

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentChooseGarvoriaBinding((LinearLayout) rootView, headerPanel, loadingBar, resultsList);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_elne_tra layout. It gathers two LinearLayout groups, three TextViews, two
 * RecyclerViews, a CheckBox, two Buttons, a WebView and a ProgressLayout into final public fields,
 * behind a LinearLayout root. inflate creates the tree and delegates to bind, and bind is the only
 * path to the private constructor. bind checks the twelve ids one after another, stopping at the
 * first that is not found. It then throws a NullPointerException whose message carries that id's
 * resource name, so a layout change that drops or renames any of these ids fails as soon as
 * binding runs.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_elne_tra layout.
 */
public final class FragmentElneTraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * oldpreferences and newpreferences are separate required groups; bind fails if either one is
   * absent, so both must stay in the layout even if only one is shown.
   */
  @NonNull
  public final LinearLayout oldpreferences;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView rvMarketingOptions;

  @NonNull
  public final RecyclerView rvServiceOptions;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout newpreferences;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button elneTraSubmitButton;

  @NonNull
  public final ProgressLayout elneTraProgressLayout;

  /**
   * Receives views that bind has already checked as non-null; nothing here checks them again.
   */
  private FragmentElneTraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout oldpreferences, @NonNull TextView badgeText, @NonNull TextView hintText, @NonNull RecyclerView rvMarketingOptions, @NonNull RecyclerView rvServiceOptions, @NonNull CheckBox checkBox, @NonNull TextView footerText, @NonNull Button primaryButton, @NonNull LinearLayout newpreferences, @NonNull WebView webView, @NonNull Button elneTraSubmitButton, @NonNull ProgressLayout elneTraProgressLayout) {
    this.rootView = rootView;
    this.oldpreferences = oldpreferences;
    this.badgeText = badgeText;
    this.hintText = hintText;
    this.rvMarketingOptions = rvMarketingOptions;
    this.rvServiceOptions = rvServiceOptions;
    this.checkBox = checkBox;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.newpreferences = newpreferences;
    this.webView = webView;
    this.elneTraSubmitButton = elneTraSubmitButton;
    this.elneTraProgressLayout = elneTraProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElneTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params, then
    // attachToParent decides whether to add the view by hand; a true flag with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.fragment_elne_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElneTraBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so after a break id names exactly the view that was
    // missing. For example, with all views up to checkBox found and footerText absent, the message
    // names footerText.
    missingId: {
      id = R.id.oldpreferences;
      LinearLayout oldpreferences = ViewBindings.findChildViewById(rootView, id);
      if (oldpreferences == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.rvMarketingOptions;
      // findChildViewById has a generic return type, so assigning its result to RecyclerView
      // inserts a cast; a view with this id but another type throws ClassCastException instead of
      // breaking out.
      RecyclerView rvMarketingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketingOptions == null) {
        break missingId;
      }

      id = R.id.rvServiceOptions;
      RecyclerView rvServiceOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceOptions == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.newpreferences;
      LinearLayout newpreferences = ViewBindings.findChildViewById(rootView, id);
      if (newpreferences == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.elneTraSubmitButton;
      Button elneTraSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (elneTraSubmitButton == null) {
        break missingId;
      }

      id = R.id.elneTraProgressLayout;
      // ProgressLayout is a custom view type, so the view under this id must be that class or a
      // subclass for the implicit cast to succeed.
      ProgressLayout elneTraProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (elneTraProgressLayout == null) {
        break missingId;
      }

      // All twelve children were found, so the only remaining failure here is the cast of the root
      // to LinearLayout.
      return new FragmentElneTraBinding((LinearLayout) rootView, oldpreferences, badgeText, hintText, rvMarketingOptions, rvServiceOptions, checkBox, footerText, primaryButton, newpreferences, webView, elneTraSubmitButton, elneTraProgressLayout);
    }
    // getResourceName resolves the int id left by the failed lookup into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

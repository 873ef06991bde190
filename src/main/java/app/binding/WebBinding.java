/*
 * Binds the web layout: a FrameLayout root holding an included toolbar, a ProgressLayout and a
 * WebView. bind first wraps the toolbar include in its own nested binding, then finds progress and
 * web_view, and throws naming the first id not found. The container field is the root itself, so
 * container and root always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.firstgreatwestern.R;

public final class WebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the nested binding built from the toolbar include view, not the view itself.
   */
  @NonNull
  public final FooterBinding toolbarInclude;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final WebView webView;

  /**
   * Same object as root; bind fills it from the root view, not from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  private WebBinding(@NonNull FrameLayout root, @NonNull FooterBinding toolbarInclude,
      @NonNull ProgressLayout progress, @NonNull WebView webView,
      @NonNull FrameLayout container) {
    this.root = root;
    this.toolbarInclude = toolbarInclude;
    this.progress = progress;
    this.webView = webView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the inflater a type for layout params; attaching is done afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind runs before progress and web_view are searched, so an exception from it
      // takes precedence over those checks.
      FooterBinding binding_toolbarInclude = FooterBinding.bind(toolbarInclude);

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-id path; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new WebBinding((FrameLayout) rootView, binding_toolbarInclude, progress, webView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

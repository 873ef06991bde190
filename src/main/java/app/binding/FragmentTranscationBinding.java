/*
 * Binds the fragment_transcation layout, a LinearLayout root holding a retry button, a
 * RecyclerView for results, a content LinearLayout, a ProgressLayout and a WebView, each kept as a
 * final public field. inflate builds the tree with parent's layout params and passes the root to
 * bind. bind looks the five children up in a fixed order and builds the binding only if every one
 * is found; otherwise it throws, naming the first id that was absent. getRoot returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_transcation layout.
 */
public final class FragmentTranscationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final WebView webView;

  private FragmentTranscationBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton, @NonNull RecyclerView resultsList, @NonNull LinearLayout contentLayout, @NonNull ProgressLayout progressLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.resultsList = resultsList;
    this.contentLayout = contentLayout;
    this.progressLayout = progressLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranscationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that only parent's layout params are applied; the root is added to
    // parent by hand afterwards, which means attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_transcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranscationBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so when several views are absent the error names the earliest
    // one: a layout lacking both resultsList and webView reports resultsList.
    missingId: {
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All five finds succeeded here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentTranscationBinding((LinearLayout) rootView, retryButton, resultsList, contentLayout, progressLayout, webView);
    }
    // getResourceName turns the id left in id into its full resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

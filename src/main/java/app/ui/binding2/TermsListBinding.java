/*
 * Binds the terms list fragment layout into typed references under a LinearLayout root: an app bar
 * held as a nested AppBarBinding, a RecyclerView and seven TextViews. inflate builds
 * R.layout.terms_list_fragment and passes its root to bind. bind resolves the children in
 * alphabetical id order and throws, naming the first id it cannot find. Several fields are named
 * differently from the ids they are bound to, so match by id, not by field name, when editing the
 * layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references for the terms list screen: the app bar, a recycler and one text view per
 * garvoria.
 */
public final class TermsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.annualgoldrailcard.
   */
  @NonNull
  public final TextView annualGoldGarvoria;

  /**
   * Nested binding for the view with id appbar, built by AppBarBinding.bind inside bind.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView costwoldGarvoria;

  @NonNull
  public final TextView devonGarvoria;

  @NonNull
  public final TextView jobcenterGarvoria;

  /**
   * Bound to R.id.pembrokenshirerailcard, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView pembrokeshireGarvoria;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView regionalGarvoria;

  /**
   * Bound to R.id.tv_vetran.
   */
  @NonNull
  public final TextView veteranText;

  /**
   * Seven parameters are TextViews, so swapping two arguments would still compile and bind the
   * wrong text view to a field.
   */
  private TermsListBinding(@NonNull LinearLayout rootView, @NonNull TextView annualGoldGarvoria,
      @NonNull AppBarBinding appBar, @NonNull TextView costwoldGarvoria,
      @NonNull TextView devonGarvoria, @NonNull TextView jobcenterGarvoria,
      @NonNull TextView pembrokeshireGarvoria, @NonNull RecyclerView recyclerView,
      @NonNull TextView regionalGarvoria, @NonNull TextView veteranText) {
    this.rootView = rootView;
    this.annualGoldGarvoria = annualGoldGarvoria;
    this.appBar = appBar;
    this.costwoldGarvoria = costwoldGarvoria;
    this.devonGarvoria = devonGarvoria;
    this.jobcenterGarvoria = jobcenterGarvoria;
    this.pembrokeshireGarvoria = pembrokeshireGarvoria;
    this.recyclerView = recyclerView;
    this.regionalGarvoria = regionalGarvoria;
    this.veteranText = veteranText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent set layout params, and the flag
    // below decides attaching. parent must not be null when the flag is true.
    View root = inflater.inflate(R.layout.terms_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsListBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.annualgoldrailcard;
      TextView annualGoldGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualGoldGarvoria == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because only the nested AppBarBinding is kept.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // AppBarBinding.bind can throw for views missing inside the app bar, before the garvoria
      // lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appbar);

      id = R.id.costwoldlinerailcard;
      TextView costwoldGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (costwoldGarvoria == null) {
        break missingId;
      }

      id = R.id.devonrailcard;
      TextView devonGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devonGarvoria == null) {
        break missingId;
      }

      id = R.id.jobcenterrailcard;
      TextView jobcenterGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobcenterGarvoria == null) {
        break missingId;
      }

      id = R.id.pembrokenshirerailcard;
      TextView pembrokeshireGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pembrokeshireGarvoria == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.regionalrailcard;
      TextView regionalGarvoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regionalGarvoria == null) {
        break missingId;
      }

      id = R.id.tv_vetran;
      TextView veteranText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (veteranText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all nine lookups and the app bar binding
      // have succeeded.
      return new TermsListBinding((LinearLayout) rootView, annualGoldGarvoria, binding_appBar,
          costwoldGarvoria, devonGarvoria, jobcenterGarvoria, pembrokeshireGarvoria, recyclerView,
          regionalGarvoria, veteranText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

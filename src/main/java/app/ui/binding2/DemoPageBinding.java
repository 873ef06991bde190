/*
 * Binds a screen layout with a ConstraintLayout root to typed fields for a button, an image, title
 * and body texts, a body container and an included toolbar. Either inflate overload creates the
 * layout and then calls bind. bind finds seven children in a fixed order and stops at the first
 * one missing, throwing with that view's resource name. The toolbar child is not kept as a raw
 * view: it is passed to IncludedBinding.bind, so the views inside it are resolved in the same
 * call.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.google.android.material.button.MaterialButton;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DemoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.button_ok_i_understand; the field name and the ID differ, so renaming one in
   * the layout does not show up here.
   */
  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ImageView demoImage;

  @NonNull
  public final TextView demoPageBody;

  @NonNull
  public final LinearLayout demoPageBodyContainer;

  @NonNull
  public final TextView demoPageMidTitle;

  @NonNull
  public final TextView demoPageTitle;

  /**
   * A nested binding built by IncludedBinding.bind from the view at R.id.toolbar, not that view
   * itself.
   */
  @NonNull
  public final IncludedBinding toolbar;

  private DemoPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton okButton,
      @NonNull ImageView demoImage, @NonNull TextView demoPageBody,
      @NonNull LinearLayout demoPageBodyContainer, @NonNull TextView demoPageMidTitle,
      @NonNull TextView demoPageTitle, @NonNull IncludedBinding toolbar) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.demoImage = demoImage;
    this.demoPageBody = demoPageBody;
    this.demoPageBodyContainer = demoPageBodyContainer;
    this.demoPageMidTitle = demoPageMidTitle;
    this.demoPageTitle = demoPageTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo_page_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_ok_i_understand;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.demo_image_view;
      ImageView demoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.demo_page_body;
      TextView demoPageBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (demoPageBody == null) {
        break missingId;
      }

      id = R.id.demo_page_body_container;
      LinearLayout demoPageBodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (demoPageBodyContainer == null) {
        break missingId;
      }

      id = R.id.demo_page_mid_title;
      TextView demoPageMidTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (demoPageMidTitle == null) {
        break missingId;
      }

      id = R.id.demo_page_title;
      TextView demoPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (demoPageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View with no cast. IncludedBinding.bind below supplies the typed access,
      // and any exception it throws passes out of this method uncaught.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludedBinding binding__toolbar = IncludedBinding.bind(toolbar);

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout gives a ClassCastException rather than the missing-ID exception.
      return new DemoPageBinding((ConstraintLayout) rootView, okButton, demoImage, demoPageBody,
          demoPageBodyContainer, demoPageMidTitle, demoPageTitle, binding__toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

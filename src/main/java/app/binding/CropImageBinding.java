/*
 * Gives typed, null-checked access to the views of the crop_image layout. Either inflate method
 * builds the view tree and hands its root to bind, which looks up each required child by id in a
 * fixed order, wraps the two included layouts in their own bindings, and passes everything to the
 * private constructor. If any required id is missing, bind stops at the first one and throws
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.firstgreatwestern.R;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the binding built for the included header view rather than the raw view, so the header's
   * children are reached through it.
   */
  @NonNull
  public final HeaderBinding headerInclude;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FooterBinding footerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private CropImageBinding(@NonNull CoordinatorLayout root, @NonNull TextView label,
      @NonNull CropImageView cropView, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull HeaderBinding headerInclude,
      @NonNull FrameLayout frame, @NonNull TextView statusText,
      @NonNull FooterBinding footerInclude, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.root = root;
    this.label = label;
    this.cropView = cropView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.headerInclude = headerInclude;
    this.frame = frame;
    this.statusText = statusText;
    this.footerInclude = footerInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type while leaving attaching to the next step; attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if label and crop_view are found but first_panel is not, id equals R.id.first_panel
    // when control reaches the throw.
    missingId: {
      id = R.id.label;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.first_panel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.crop_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a failure inside it surfaces
      // before the later ids here are checked.
      HeaderBinding binding_headerInclude = HeaderBinding.bind(headerInclude);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_include;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      FooterBinding binding_footerInclude = FooterBinding.bind(footerInclude);

      id = R.id.crop_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.crop_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root class
      // throws ClassCastException.
      return new CropImageBinding((CoordinatorLayout) rootView, label, cropView, firstPanel,
          secondPanel, contentLayout, scrollView, binding_headerInclude, frame, statusText,
          binding_footerInclude, titleText, subtitleText, valueText);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

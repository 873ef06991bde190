/*
 * Binds a toolbar layout whose ConstraintLayout root holds a title, left and right icons, an
 * actions LinearLayout and a subtitle. It has no inflate; OptionsBinding and ProgressFormBinding
 * pass in the view they found under toolbar_title. The root is stored twice, as rootView and as
 * contentLayout. Several getters return the same two views under different names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout actionsLayout;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  private ToolbarItemBinding(ConstraintLayout rootView, TextView titleText, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout contentLayout, LinearLayout actionsLayout,
      TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The names the garvoria purchase screens read these views under.
  public ImageView getBackButton() { return leftIcon; }
  public ImageView getBtnBack() { return leftIcon; }
  public TextView getHeaderText() { return titleText; }
  public TextView getTvTitle() { return titleText; }
  public TextView getToolbarTitle() { return titleText; }
  public TextView getHeaderTitle() { return titleText; }

  /**
   * findChildViewById searches the given view's descendants and never the view itself, so the
   * title must be a descendant carrying toolbar_title even though callers find this view by that
   * ID.
   */
  public static ToolbarItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast above runs before actions_layout and subtitle_text are checked, so a root that is
      // not a ConstraintLayout throws ClassCastException even if those views are also absent.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both the root parameter and the contentLayout
      // parameter.
      return new ToolbarItemBinding(contentLayout, titleText, leftIcon, rightIcon, contentLayout, actionsLayout, subtitleText);
    }
    // Only a break reaches here; the message names the first of the five looked-up IDs that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

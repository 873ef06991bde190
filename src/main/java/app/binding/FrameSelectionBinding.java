/*
 * Binds the frameSelection layout: a FrameLayout root holding a toolbar include, a title, a list
 * layout, two radio buttons, two FrameLayout containers, a subtitle and a panel include. inflate
 * creates the tree and passes its root to bind. bind looks up the nine children in order, wraps
 * the two includes in their own bindings, and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class FrameSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarItemBinding includedBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * firstRadio and secondRadio are two separate RadioButton fields; this binding does not group
   * them, so any exclusive checking is left to the layout or the caller.
   */
  @NonNull
  public final RadioButton firstRadio;

  /**
   * This binding adds nothing to firstContainer or secondContainer; it only exposes them.
   */
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final HeaderBinding2 panelBinding;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FrameSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarItemBinding includedBinding, @NonNull TextView titleText,
      @NonNull LinearLayout listLayout, @NonNull RadioButton firstRadio,
      @NonNull FrameLayout firstContainer, @NonNull RadioButton secondRadio,
      @NonNull FrameLayout secondContainer, @NonNull TextView subtitleText,
      @NonNull HeaderBinding2 panelBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.firstRadio = firstRadio;
    this.firstContainer = firstContainer;
    this.secondRadio = secondRadio;
    this.secondContainer = secondContainer;
    this.subtitleText = subtitleText;
    this.panelBinding = panelBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static FrameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frameSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike ItemSelectionBinding, this casts the root to FrameLayout and reads subtitleText from
   * the id subtitleText rather than labelText.
   */
  @NonNull
  public static FrameSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can name the one that failed.
      id = R.id.includedToolbar;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ToolbarItemBinding binding_includedBinding = ToolbarItemBinding.bind(includedBinding);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      HeaderBinding2 binding_panel = HeaderBinding2.bind(panel);

      return new FrameSelectionBinding((FrameLayout) rootView, binding_includedBinding, titleText,
          listLayout, firstRadio, firstContainer, secondRadio, secondContainer, subtitleText,
          binding_panel);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

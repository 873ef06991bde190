/*
 * Gives typed access to the eleven child views of the garvoria_search layout: a name text, adult
 * and child labels and count texts, increase and decrease buttons for each group, and search and
 * cancel buttons. inflate builds the tree and passes its root to bind. bind resolves every view by
 * id in a fixed order and only builds the binding when all of them are present. If any view is
 * absent, bind throws a NullPointerException naming the first missing id, so a partial binding is
 * never returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the garvoria_search layout.
 */
public final class GarvoriaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView garvoriaNameText;

  @NonNull
  public final TextView adultLabel;

  @NonNull
  public final TextView childLabel;

  @NonNull
  public final TextView adultCountText;

  @NonNull
  public final TextView childCountText;

  @NonNull
  public final Button adultIncreaseButton;

  @NonNull
  public final Button adultDecreaseButton;

  @NonNull
  public final Button childIncreaseButton;

  @NonNull
  public final Button childDecreaseButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so a binding can only be obtained through inflate or bind, which guarantee every
   * field is non-null.
   */
  private GarvoriaSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView garvoriaNameText, @NonNull TextView adultLabel, @NonNull TextView childLabel, @NonNull TextView adultCountText, @NonNull TextView childCountText, @NonNull Button adultIncreaseButton, @NonNull Button adultDecreaseButton, @NonNull Button childIncreaseButton, @NonNull Button childDecreaseButton, @NonNull Button searchButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.garvoriaNameText = garvoriaNameText;
    this.adultLabel = adultLabel;
    this.childLabel = childLabel;
    this.adultCountText = adultCountText;
    this.childCountText = childCountText;
    this.adultIncreaseButton = adultIncreaseButton;
    this.adultDecreaseButton = adultDecreaseButton;
    this.childIncreaseButton = childIncreaseButton;
    this.childDecreaseButton = childDecreaseButton;
    this.searchButton = searchButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvoriaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarvoriaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; it is attached manually below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.garvoria_search, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException, so
    // callers of the three-argument form must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoriaSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one records its id first. The first null breaks out with
    // id still naming that view, so a layout missing both adultCountText and cancelButton reports
    // adultCountText.
    missingId: {
      id = R.id.garvoriaNameText;
      TextView garvoriaNameText = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaNameText == null) {
        break missingId;
      }

      id = R.id.adultLabel;
      TextView adultLabel = ViewBindings.findChildViewById(rootView, id);
      if (adultLabel == null) {
        break missingId;
      }

      id = R.id.childLabel;
      TextView childLabel = ViewBindings.findChildViewById(rootView, id);
      if (childLabel == null) {
        break missingId;
      }

      id = R.id.adultCountText;
      TextView adultCountText = ViewBindings.findChildViewById(rootView, id);
      if (adultCountText == null) {
        break missingId;
      }

      id = R.id.childCountText;
      TextView childCountText = ViewBindings.findChildViewById(rootView, id);
      if (childCountText == null) {
        break missingId;
      }

      id = R.id.adultIncreaseButton;
      Button adultIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (adultIncreaseButton == null) {
        break missingId;
      }

      id = R.id.adultDecreaseButton;
      Button adultDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (adultDecreaseButton == null) {
        break missingId;
      }

      id = R.id.childIncreaseButton;
      Button childIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (childIncreaseButton == null) {
        break missingId;
      }

      id = R.id.childDecreaseButton;
      Button childDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (childDecreaseButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new GarvoriaSearchBinding((LinearLayout) rootView, garvoriaNameText, adultLabel, childLabel, adultCountText, childCountText, adultIncreaseButton, adultDecreaseButton, childIncreaseButton, childDecreaseButton, searchButton, cancelButton);
    }
    // The resource name gives a readable message in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

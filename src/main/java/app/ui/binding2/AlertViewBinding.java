/*
 * Wraps the alert layout's root RelativeLayout and its four required children in final fields.
 * inflate creates the layout and hands the root to bind, which looks up each child in a fixed
 * order and either builds the binding or throws naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertViewBinding implements ViewBinding {
  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ImageView alertImageNext;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View nexusAlphaSeparator;

  @NonNull
  private final RelativeLayout root;

  private AlertViewBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layout,
      @NonNull ImageView alertImage, @NonNull ImageView alertImageNext,
      @NonNull TextView alertMessage, @NonNull View nexusAlphaSeparator) {
    this.root = root;
    this.layout = layout;
    this.alertImage = alertImage;
    this.alertImageNext = alertImageNext;
    this.alertMessage = alertMessage;
    this.nexusAlphaSeparator = nexusAlphaSeparator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; it is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      // layout is the root cast to RelativeLayout, so getRoot and layout return the same view.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertImageNext;
      ImageView alertImageNext = ViewBindings.findChildViewById(rootView, id);
      if (alertImageNext == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.nexusAlphaSeparator;
      View nexusAlphaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nexusAlphaSeparator == null) {
        break missingId;
      }

      return new AlertViewBinding((RelativeLayout) rootView, layout, alertImage, alertImageNext,
          alertMessage, nexusAlphaSeparator);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/alertMessage when that lookup failed, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

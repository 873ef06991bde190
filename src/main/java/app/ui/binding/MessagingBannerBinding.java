/*
 * Binds the messaging_banner layout: a LinearLayout root, a ConstraintLayout alert container, an
 * icon, message and caption texts, and a MaterialButton link. inflate creates the tree, adds it to
 * the parent only when asked, and defers to bind. bind resolves every child by id once and throws,
 * naming the first absent one, so a returned binding has all five fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.firstgreatwestern.R;

/**
 * View binding of the messaging_banner layout.
 */
public final class MessagingBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout alertContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialButton linkButton;

  private MessagingBannerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout alertContainer, @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView caption, @NonNull MaterialButton linkButton) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.icon = icon;
    this.message = message;
    this.caption = caption;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent while not attaching lets the root's layout attributes resolve against that
    // parent's layout parameters.
    View root = inflater.inflate(R.layout.messaging_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, alertContainer first, and the first null ends the search.
    missingId: {
      id = R.id.alertContainer;
      ConstraintLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.linkButton;
      // The view found must be a MaterialButton. A plain Button with this id fails the cast
      // instead of being reported as a missing view.
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view whose type matches this
      // layout's root.
      return new MessagingBannerBinding((LinearLayout) rootView, alertContainer, icon, message, caption, linkButton);
    }
    // Reached only after a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sub_header_checkbox layout's views. inflate builds the view tree and always hands it
 * to bind, which looks up each required child by id and wraps them, with the root LinearLayout, in
 * one holder whose fields never change. Callers then reach the header, body, icon, checkbox and
 * clickable views through the public final fields instead of repeated lookups. A layout that lacks
 * any of the seven ids fails when bind runs, not later when a view is first used.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the sub_header_checkbox layout.
 */
public final class TicketPortion implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickable;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View checkbox;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerTextRight;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView bodyTextRight;

  private TicketPortion(@NonNull LinearLayout rootView, @NonNull View clickable, @NonNull ImageView icon, @NonNull View checkbox, @NonNull TextView headerText, @NonNull TextView headerTextRight, @NonNull TextView bodyText, @NonNull TextView bodyTextRight) {
    this.rootView = rootView;
    this.clickable = clickable;
    this.icon = icon;
    this.checkbox = checkbox;
    this.headerText = headerText;
    this.headerTextRight = headerTextRight;
    this.bodyText = bodyText;
    this.bodyTextRight = bodyTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPortion inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so parent still supplies
    // layout params when the view is not attached. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.sub_header_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPortion bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a child is missing, the break leaves id holding
    // that absent child for the error message. Because the checks run in order, the first missing
    // id in this sequence is the one reported when several are missing.
    missingId: {
      id = R.id.clickable;
      View clickable = ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerTextRight;
      TextView headerTextRight = ViewBindings.findChildViewById(rootView, id);
      if (headerTextRight == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bodyTextRight;
      TextView bodyTextRight = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root type throws
      // ClassCastException here.
      return new TicketPortion((LinearLayout) rootView, clickable, icon, checkbox, headerText, headerTextRight, bodyText, bodyTextRight);
    }
    // Only reached through a break. It turns the numeric id into its resource name, such as
    // package:id/icon, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_message row. inflate builds the row and hands its root to bind. bind resolves the
 * foreground LinearLayout, the icon, the title and the date by id in turn and builds the binding.
 * If one is missing, bind throws an exception naming the first id it could not find. The
 * FrameLayout root and messagesForeground are kept as separate fields.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the item_message layout: one inbox row, whose foreground follows a swipe.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout messagesForeground;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageDate;

  private ItemMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout messagesForeground,
      @NonNull ImageView messageIcon, @NonNull TextView messageTitle, @NonNull TextView messageDate) {
    this.rootView = rootView;
    this.messagesForeground = messagesForeground;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
    this.messageDate = messageDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout parameters without adding
    // it; attachToParent true adds the row at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; a null result breaks out of the block with id still set, so
    // the error below names that view. If several views are missing, only the earliest in this
    // order is reported: messagesForeground, then messageIcon, messageTitle and messageDate.
    missingId: {
      id = R.id.messagesForeground;
      LinearLayout messagesForeground = ViewBindings.findChildViewById(rootView, id);
      if (messagesForeground == null) {
        break missingId;
      }
      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }
      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }
      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }
      // The cast requires the row's root to be a FrameLayout; given any other view, bind throws
      // ClassCastException before a binding exists.
      return new ItemMessageBinding((FrameLayout) rootView, messagesForeground, messageIcon, messageTitle, messageDate);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

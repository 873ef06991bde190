/*
 * Holds typed references to the eighteen views of the garvoria_card layout, which sit under its
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind. bind
 * resolves each child by id in a fixed order and calls the private constructor, which only stores
 * them, once all eighteen are found. A missing id ends the lookups at once and becomes an
 * exception naming that id, so a binding never holds a null field.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the garvoria_card layout.
 */
public final class GarvoriaCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackground;

  /**
   * Declared as plain View, like photoPlaceholder, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View cardFrame;

  /**
   * A ConstraintLayout found by id under the root like the other children; it is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView cardChip;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView frontPhoto;

  @NonNull
  public final ImageView backPhoto;

  @NonNull
  public final ImageView secondPhoto;

  @NonNull
  public final View photoPlaceholder;

  @NonNull
  public final TextView holderLabel;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView issuedLabel;

  @NonNull
  public final TextView issuedValue;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView noteLabel;

  /**
   * Parameter order must match the argument order in bind, because neighbours share types;
   * swapping frontPhoto and backPhoto, for example, would compile but bind the wrong views.
   */
  private GarvoriaCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBackground, @NonNull View cardFrame, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView cardChip, @NonNull ImageView cardLogo, @NonNull TextView cardTitle, @NonNull ImageView qrCode, @NonNull ImageView frontPhoto, @NonNull ImageView backPhoto, @NonNull ImageView secondPhoto, @NonNull View photoPlaceholder, @NonNull TextView holderLabel, @NonNull TextView holderName, @NonNull TextView issuedLabel, @NonNull TextView issuedValue, @NonNull TextView startDate, @NonNull TextView endDate, @NonNull TextView noteLabel) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardFrame = cardFrame;
    this.constraintLayout2 = constraintLayout2;
    this.cardChip = cardChip;
    this.cardLogo = cardLogo;
    this.cardTitle = cardTitle;
    this.qrCode = qrCode;
    this.frontPhoto = frontPhoto;
    this.backPhoto = backPhoto;
    this.secondPhoto = secondPhoto;
    this.photoPlaceholder = photoPlaceholder;
    this.holderLabel = holderLabel;
    this.holderName = holderName;
    this.issuedLabel = issuedLabel;
    this.issuedValue = issuedValue;
    this.startDate = startDate;
    this.endDate = endDate;
    this.noteLabel = noteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarvoriaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true then adds the root with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.garvoria_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarvoriaCardBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every null lookup breaks out to the throw below, with id still holding the
    // view that failed. A card lacking both qrCode and noteLabel reports qrCode, the earlier of
    // the two in this order.
    missingId: {
      id = R.id.cardBackground;
      // The ImageView type on the local casts the found view, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      // Each step stores the id before looking it up; reordering the steps changes only which
      // missing view is reported, not the finished binding.
      id = R.id.cardFrame;
      View cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cardChip;
      ImageView cardChip = ViewBindings.findChildViewById(rootView, id);
      if (cardChip == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.frontPhoto;
      ImageView frontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (frontPhoto == null) {
        break missingId;
      }

      id = R.id.backPhoto;
      ImageView backPhoto = ViewBindings.findChildViewById(rootView, id);
      if (backPhoto == null) {
        break missingId;
      }

      id = R.id.secondPhoto;
      ImageView secondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoto == null) {
        break missingId;
      }

      // Declared as View, so a view of any class with this id is accepted without a cast check.
      id = R.id.photoPlaceholder;
      View photoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder == null) {
        break missingId;
      }

      id = R.id.holderLabel;
      TextView holderLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderLabel == null) {
        break missingId;
      }

      id = R.id.holderName;
      TextView holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.issuedLabel;
      TextView issuedLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuedLabel == null) {
        break missingId;
      }

      id = R.id.issuedValue;
      TextView issuedValue = ViewBindings.findChildViewById(rootView, id);
      if (issuedValue == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast requires bind to be given
      // a ConstraintLayout.
      return new GarvoriaCardBinding((ConstraintLayout) rootView, cardBackground, cardFrame, constraintLayout2, cardChip, cardLogo, cardTitle, qrCode, frontPhoto, backPhoto, secondPhoto, photoPlaceholder, holderLabel, holderName, issuedLabel, issuedValue, startDate, endDate, noteLabel);
    }
    // getResourceName converts the failing int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

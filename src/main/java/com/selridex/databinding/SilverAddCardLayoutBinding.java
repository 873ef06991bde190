/*
 * Binds the silver_add_card_layout layout: a LinearLayout root with two inner LinearLayout
 * containers, an icon and two text views. inflate inflates against the optional parent and
 * forwards the root to bind. bind resolves all five children and constructs the binding only when
 * every one is present; otherwise it throws with the absent view's resource name, so the public
 * fields are always set.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_add_card_layout layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCardContainer;

  @NonNull
  public final ImageView addCardIcon;

  @NonNull
  public final TextView addCardSubtitle;

  @NonNull
  public final TextView addCardTitle;

  @NonNull
  public final LinearLayout cardFormContainer;

  /**
   * Private; bind is the sole caller, passing the root already cast to LinearLayout and five views
   * it has checked non-null.
   */
  private SilverAddCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCardContainer,
      @NonNull ImageView addCardIcon,
      @NonNull TextView addCardSubtitle,
      @NonNull TextView addCardTitle,
      @NonNull LinearLayout cardFormContainer) {
    this.rootView = rootView;
    this.addCardContainer = addCardContainer;
    this.addCardIcon = addCardIcon;
    this.addCardSubtitle = addCardSubtitle;
    this.addCardTitle = addCardTitle;
    this.cardFormContainer = cardFormContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches root itself; attaching happens below when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.silver_add_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order addCardContainer, addCardIcon, addCardSubtitle, addCardTitle,
    // cardFormContainer. For example, if addCardSubtitle and cardFormContainer are both absent,
    // the break after the third lookup leaves id at addCardSubtitle's ID, so only that one is
    // reported.
    missingId: {
      id = R.id.addCardContainer;
      LinearLayout v_addCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_addCardContainer == null) {
        break missingId;
      }
      LinearLayout addCardContainer = v_addCardContainer;

      id = R.id.addCardIcon;
      ImageView v_addCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (v_addCardIcon == null) {
        break missingId;
      }
      ImageView addCardIcon = v_addCardIcon;

      id = R.id.addCardSubtitle;
      TextView v_addCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (v_addCardSubtitle == null) {
        break missingId;
      }
      TextView addCardSubtitle = v_addCardSubtitle;

      id = R.id.addCardTitle;
      TextView v_addCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (v_addCardTitle == null) {
        break missingId;
      }
      TextView addCardTitle = v_addCardTitle;

      id = R.id.cardFormContainer;
      LinearLayout v_cardFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_cardFormContainer == null) {
        break missingId;
      }
      LinearLayout cardFormContainer = v_cardFormContainer;

      // The cast succeeds only when root is a LinearLayout; otherwise ClassCastException follows
      // even though all views were found.
      return new SilverAddCardLayoutBinding((LinearLayout) rootView, addCardContainer, addCardIcon, addCardSubtitle, addCardTitle, cardFormContainer);
    }
    // getResourceName gives the package:type/entry form of id, which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

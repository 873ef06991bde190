/*
 * Binds the silver_add_address_card layout, exposing two LinearLayouts, a CardView and a
 * RecyclerView below a LinearLayout root. An instance comes only from inflate or bind. bind finds
 * all four children in a fixed order and constructs the binding only when each is present;
 * otherwise it throws a NullPointerException naming the first gap, so callers can use every field
 * without null checks.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the silver_add_address_card layout, included by fragment_review_and_pay_card_selection_silver.
 */
public final class SilverAddAddressCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout manualEntryLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final CardView suggestionsCard;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  private SilverAddAddressCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manualEntryLayout,
      @NonNull LinearLayout searchLayout,
      @NonNull CardView suggestionsCard,
      @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.manualEntryLayout = manualEntryLayout;
    this.searchLayout = searchLayout;
    this.suggestionsCard = suggestionsCard;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SilverAddAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its layout params apply to root, while false stops the inflater
    // attaching it, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.silver_add_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SilverAddAddressCardBinding bind(@NonNull View rootView) {
    int id;
    // Search order is manualEntryLayout, searchLayout, suggestionsCard, suggestionsRecycler; only
    // the first missing one is reported because break exits at once.
    missingId: {
      id = R.id.manualEntryLayout;
      LinearLayout v_manualEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_manualEntryLayout == null) {
        break missingId;
      }
      LinearLayout manualEntryLayout = v_manualEntryLayout;

      id = R.id.searchLayout;
      LinearLayout v_searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_searchLayout == null) {
        break missingId;
      }
      LinearLayout searchLayout = v_searchLayout;

      id = R.id.suggestionsCard;
      CardView v_suggestionsCard = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionsCard == null) {
        break missingId;
      }
      CardView suggestionsCard = v_suggestionsCard;

      id = R.id.suggestionsRecycler;
      RecyclerView v_suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionsRecycler == null) {
        break missingId;
      }
      RecyclerView suggestionsRecycler = v_suggestionsRecycler;

      // A root of any class other than LinearLayout fails this cast even when all four children
      // were found.
      return new SilverAddAddressCardBinding((LinearLayout) rootView, manualEntryLayout, searchLayout, suggestionsCard, suggestionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

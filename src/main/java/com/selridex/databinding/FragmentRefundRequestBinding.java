/*
 * Wraps the fragment_refund_request layout, whose root is a FrameLayout, and exposes nothing but
 * that root. bind only rejects a null view and casts it, so the only property of the layout that
 * matters to this class is the type of its root.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_refund_request layout.
 */
public final class FragmentRefundRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRefundRequestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself rather than the parent. addView
    // is then used when attaching is requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundRequestBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout fails this cast.
    return new FragmentRefundRequestBinding((FrameLayout) rootView);
  }
}

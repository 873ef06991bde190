/*
 * Binds the five view fields a CardView uses (title, more control, view switcher, list and empty
 * message) from a source view, and clears them on unbind. Every lookup is required, so
 * construction fails if any of these ids is absent from source or has the wrong type.
 */
package com.selridex.app.ui.card;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class CardView_ViewBinding implements Unbinder {
  private CardView target;

  public CardView_ViewBinding(CardView target, View source) {
    this.target = target;

    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'mCardTitle'", TextView.class);
    // No type argument is given, so mCardMore is kept as a plain View rather than a specific
    // widget.
    target.mCardMore = Utils.findRequiredView(source, R.id.cardMore, "field 'mCardMore'");
    target.mViewSwitch = Utils.findRequiredViewAsType(source, R.id.cardViewSwitcher, "field 'mViewSwitch'", ViewSwitcher.class);
    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'mCardRecyclerView'", RecyclerView.class);
    target.mCardEmptyMessage = Utils.findRequiredViewAsType(source, R.id.cardEmptyMessage, "field 'mCardEmptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mCardTitle = null;
    target.mCardMore = null;
    target.mViewSwitch = null;
    target.mCardRecyclerView = null;
    target.mCardEmptyMessage = null;
  }
}

/*
 * Wires a region row holder to its layout: the constructor finds the container, title and radio
 * button in the given row view, stores them in the holder's fields, and routes radio button clicks
 * to the holder's onRegionSelected. unbind reverses this by clearing the fields and the click
 * listener, and it can succeed only once per binding.
 */
package com.selridex.regions.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.RegionViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View radioButtonView;

  public RegionAdapter$RegionViewHolder_ViewBinding(final RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.regionContainer = Utils.findRequiredView(source, R.id.regionContainer, "field 'regionContainer'");
    target.regionTitle = Utils.findRequiredViewAsType(source, R.id.regionTitle, "field 'regionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regionSelectedRadioButton, "field 'regionSelectedRadioButton' and method 'onRegionSelected'");
    target.regionSelectedRadioButton = Utils.castView(view, R.id.regionSelectedRadioButton, "field 'regionSelectedRadioButton'", RadioButton.class);
    radioButtonView = view;
    // ButterKnife's debouncing wrapper filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegionSelected();
      }
    });
  }

  @Override
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    // target doubles as the bound flag, so a second call throws once the first has cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionContainer = null;
    target.regionTitle = null;
    target.regionSelectedRadioButton = null;

    radioButtonView.setOnClickListener(null);
    radioButtonView = null;
  }
}

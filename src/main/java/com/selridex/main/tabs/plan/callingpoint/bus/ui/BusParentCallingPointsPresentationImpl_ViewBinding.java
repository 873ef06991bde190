/*
 * Binds the tab strip, the pager and the favourite indicator of the bus calling points screen to
 * the presentation's fields, with the base class fields bound first. Unbind clears these three
 * fields and then the base ones. The source view must contain all three ids with matching view
 * types, or the constructor fails.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImplOld_ViewBinding;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.google.android.material.tabs.TabLayout;

public class BusParentCallingPointsPresentationImpl_ViewBinding extends BaseCallingPointsPresentationImplOld_ViewBinding {
  private BusParentCallingPointsPresentationImpl target;

  public BusParentCallingPointsPresentationImpl_ViewBinding(
      BusParentCallingPointsPresentationImpl target, View source) {
    super(target, source);
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.busCallingPointsTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.busCallingPointsViewPager, "field 'mViewPager'", ViewPager.class);
    target.mFavouriteView = Utils.findRequiredViewAsType(source, R.id.favouriteIndicator, "field 'mFavouriteView'", FavouriteView.class);
  }

  @Override
  public void unbind() {
    BusParentCallingPointsPresentationImpl target = this.target;
    // The stored target is cleared at once, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFavouriteView = null;

    super.unbind();
  }
}

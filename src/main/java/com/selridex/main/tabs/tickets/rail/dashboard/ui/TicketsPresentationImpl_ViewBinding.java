/*
 * Finds the pager, tab strip, logo and toolbar by id in the given view and writes them into the
 * presentation's fields, then nulls them on unbind. Each lookup throws if its view is absent or of
 * another type. Calling unbind a second time throws IllegalStateException, because target has
 * already been cleared.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.google.android.material.tabs.TabLayout;

public class TicketsPresentationImpl_ViewBinding implements Unbinder {
  private TicketsPresentationImpl target;

  public TicketsPresentationImpl_ViewBinding(TicketsPresentationImpl target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ticketsViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ticketsTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'mLogoImageView'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TicketsPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the presentation's references to these views, so it does not hold
    // them after unbinding.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLogoImageView = null;
    target.mToolbar = null;
  }
}

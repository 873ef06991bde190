/*
 * Connects a TicketDetailsTabbedView's TabLayout and ViewPager fields to its layout and sets them
 * to null on unbind. Both lookups must succeed for the constructor to finish.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.google.android.material.tabs.TabLayout;

public class TicketDetailsTabbedView_ViewBinding implements Unbinder {
  private TicketDetailsTabbedView target;

  public TicketDetailsTabbedView_ViewBinding(TicketDetailsTabbedView target, View source) {
    this.target = target;

    // The tab layout is looked up under the trainRealTimeTabLayout id, not an id that matches the
    // field name.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.trainRealTimeTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TicketDetailsTabbedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second call fail at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

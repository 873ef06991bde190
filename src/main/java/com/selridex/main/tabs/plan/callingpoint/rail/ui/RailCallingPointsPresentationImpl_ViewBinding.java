package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImpl_ViewBinding;
import com.selridex.uicomponents.carriageview.CarriageView;

/**
 * Binds the rail-only views on top of the base bindings; the subclass keeps its own reference
 * because the base field is private.
 */
public class RailCallingPointsPresentationImpl_ViewBinding extends BaseCallingPointsPresentationImpl_ViewBinding {
  private RailCallingPointsPresentationImpl presentation2;

  public RailCallingPointsPresentationImpl_ViewBinding(RailCallingPointsPresentationImpl presentation, View source) {
    super(presentation, source);

    this.presentation2 = presentation;

    presentation.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.callingPointNestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    presentation.mCallingPointsRecyclerView = Utils.findRequiredViewAsType(source, R.id.callingPointsRecyclerView, "field 'mCallingPointsRecyclerView'", RecyclerView.class);
    presentation.mCallingPointsRelativeView = Utils.findRequiredViewAsType(source, R.id.callingPointsRelativeView, "field 'mCallingPointsRelativeView'", RelativeLayout.class);
    presentation.carriageView = Utils.findRequiredViewAsType(source, R.id.carriageView, "field 'carriageView'", CarriageView.class);
    presentation.parentView = Utils.findRequiredViewAsType(source, R.id.callingPointsParentView, "field 'parentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RailCallingPointsPresentationImpl presentation = this.presentation2;
    if (presentation == null) throw new IllegalStateException("Bindings already cleared.");
    this.presentation2 = null;

    presentation.nestedScrollView = null;
    presentation.mCallingPointsRecyclerView = null;
    presentation.mCallingPointsRelativeView = null;
    presentation.carriageView = null;
    presentation.parentView = null;

    super.unbind();
  }
}

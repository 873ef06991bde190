/*
 * Binds the powered-by view of the saved-place search presentation, on top of the bindings its
 * base class makes. Unbinding clears that field, then lets the base class clear its own fields.
 */
package com.selridex.main.tabs.plan.savedplaces.search.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.app.presentation.SearchBasePresentationImpl_ViewBinding;

public class SearchSavedPlacesPresentationImpl_ViewBinding extends SearchBasePresentationImpl_ViewBinding {
  private SearchSavedPlacesPresentationImpl target;

  public SearchSavedPlacesPresentationImpl_ViewBinding(SearchSavedPlacesPresentationImpl target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, naming the field in the message.
    target.mPoweredByView = Utils.findRequiredView(source, R.id.poweredByView, "field 'mPoweredByView'");
  }

  @Override
  public void unbind() {
    SearchSavedPlacesPresentationImpl target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoweredByView = null;

    // Own fields are cleared before the base class clears the shared ones.
    super.unbind();
  }
}

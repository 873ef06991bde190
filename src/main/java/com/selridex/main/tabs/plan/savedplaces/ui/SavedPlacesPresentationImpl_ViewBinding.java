/*
 * Finds the toolbar, label field and icon list of the saved-place editor and stores them on the
 * presentation. It also installs a text watcher so every change to the label calls
 * onLabelTextChanged. Unbinding nulls the fields and removes the watcher, after which label edits
 * no longer reach the presentation.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SavedPlacesPresentationImpl_ViewBinding implements Unbinder {
  private SavedPlacesPresentationImpl target;

  /**
   * Kept so that unbind can remove the watcher from the same view.
   */
  private View viewSource;

  private TextWatcher viewSourceTextWatcher;

  public SavedPlacesPresentationImpl_ViewBinding(final SavedPlacesPresentationImpl target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.savedPlaceToolbar, "field 'mToolbar'", Toolbar.class);
    // The message names both the field and the method because this one view serves both.
    viewSource = Utils.findRequiredView(source, R.id.savedPlaceLabelView, "field 'mSavedPlaceLabelView' and method 'onLabelTextChanged'");
    target.mSavedPlaceLabelView = Utils.castView(viewSource, R.id.savedPlaceLabelView, "field 'mSavedPlaceLabelView'", EditText.class);
    // Only onTextChanged forwards anything, and it fires on every change, including text set from
    // code.
    viewSourceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLabelTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) viewSource).addTextChangedListener(viewSourceTextWatcher);
    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.savedPlaceIconList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedPlacesPresentationImpl target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSavedPlaceLabelView = null;
    target.mRecyclerView = null;

    ((TextView) viewSource).removeTextChangedListener(viewSourceTextWatcher);
    // The watcher is detached just above, before these references are dropped.
    viewSourceTextWatcher = null;
    viewSource = null;
  }
}

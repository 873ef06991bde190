/*
 * Generated by ButterKnife for BusServicesPresentationImpl. It binds the list, search field,
 * message text and spinner by id, and routes the search field's editor actions to
 * onSearchFieldValueEditEditorAction. unbind clears the fields and the listener once; a second
 * call throws IllegalStateException.
 */
package com.selridex.main.tabs.busservices.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BusServicesPresentationImpl_ViewBinding implements Unbinder {
  private BusServicesPresentationImpl target;

  /**
   * Held separately so unbind can remove the editor listener after the target's field is nulled.
   */
  private View searchFieldView;

  public BusServicesPresentationImpl_ViewBinding(final BusServicesPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.mResultsList = Utils.findRequiredViewAsType(source, R.id.resultsList, "field 'mResultsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchFieldValueEdit, "field 'mSearchFieldValueEdit' and method 'onSearchFieldValueEditEditorAction'");
    target.mSearchFieldValueEdit = Utils.castView(view, R.id.searchFieldValueEdit, "field 'mSearchFieldValueEdit'", AppCompatEditText.class);
    searchFieldView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onSearchFieldValueEditEditorAction(actionId);
      }
    });
    target.mNoResultsMessageText = Utils.findRequiredViewAsType(source, R.id.noResultsMessageText, "field 'mNoResultsMessageText'", TextView.class);
    // Bound as a plain View with no cast, so any view type may carry this id.
    target.mLoadingSpinner = Utils.findRequiredView(source, R.id.loadingSpinner, "field 'mLoadingSpinner'");
  }

  @Override
  public void unbind() {
    BusServicesPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultsList = null;
    target.mSearchFieldValueEdit = null;
    target.mNoResultsMessageText = null;
    target.mLoadingSpinner = null;

    ((TextView) searchFieldView).setOnEditorActionListener(null);
    searchFieldView = null;
  }
}

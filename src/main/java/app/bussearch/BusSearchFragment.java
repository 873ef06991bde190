/*
 * Controls the bus service search screen. onViewCreated binds the layout, and the show and hide
 * methods then choose which of the results list, the message text and the loading spinner is
 * visible as the presenter reports progress. The keyboard's search action hides the keyboard and
 * passes the typed text to the presenter. showServices refills the shared adapter with sections
 * whose service clicks come back here and go on to the presenter. Every view method reads binding,
 * so onViewCreated must run before any of them, or they fail on a null binding.
 */
package app.bussearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.BusRouteSearchDataAttributes;
import com.selridex.app.persistence.Favourite;

import app.ticketing.UiUtils;
import app.ui.binding2.BusServicesBinding;

import app.presenter.BusSearchPresenter;

import java.util.List;

import app.sections.BaseSectionAdapter;

public class BusSearchFragment implements BusSearchView,
         BusServicesSearchAdapter.OnServiceClickListener {

   private final Context context;
   private final AppCompatActivity activity;
   private final BusSearchPresenter presenter;
   private final BusServicesAdapter adapter;

   /**
    * Null until onViewCreated assigns it, so no view method may be called before that.
    */
   private BusServicesBinding binding;

   public BusSearchFragment(Context context,
            Activity activity, BusSearchPresenter presenter, BusServicesAdapter adapter) {
      this.context = context;
      // The cast throws ClassCastException when the activity is not an AppCompatActivity;
      // onViewCreated needs that type to install the toolbar as the action bar.
      this.activity = (AppCompatActivity) activity;
      this.presenter = presenter;
      this.adapter = adapter;
   }

   private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      return handleSearchAction(actionId);
   }

   /**
    * Returns true only for IME_ACTION_SEARCH, which marks the action as consumed; any other action
    * id returns false, so the text view falls back to its default handling.
    */
   boolean handleSearchAction(int actionId) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         UiUtils.hideKeyboard(binding.searchFieldValueEdit);
         presenter.onSearch(binding.searchFieldValueEdit.getText().toString());
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void showLoading() {
      binding.resultsList.setVisibility(View.GONE);
      binding.noResultsMessageText.setVisibility(View.GONE);
      binding.loadingSpinner.setVisibility(View.VISIBLE);
   }

   @Override
   public void showNoResults() {
      binding.resultsList.setVisibility(View.GONE);
      // showNoResults and showError share one text view and differ only in the string placed in
      // it.
      binding.noResultsMessageText.setText(activity.getString(R.string.search_no_results));
      binding.noResultsMessageText.setVisibility(View.VISIBLE);
      binding.loadingSpinner.setVisibility(View.GONE);
   }

   @Override
   public void showError() {
      binding.resultsList.setVisibility(View.GONE);
      binding.noResultsMessageText.setText(activity.getString(R.string.server_error_generic));
      binding.noResultsMessageText.setVisibility(View.VISIBLE);
      binding.loadingSpinner.setVisibility(View.GONE);
   }

   @Override
   public void showResults() {
      binding.resultsList.setVisibility(View.VISIBLE);
      binding.noResultsMessageText.setVisibility(View.GONE);
      binding.loadingSpinner.setVisibility(View.GONE);
   }

   @Override
   public void hideAll() {
      binding.resultsList.setVisibility(View.GONE);
      binding.noResultsMessageText.setVisibility(View.GONE);
      binding.loadingSpinner.setVisibility(View.GONE);
   }

   @Override
   public void scrollToTop() {
      binding.resultsList.scrollToPosition(0);
   }

   @Override
   public void hideKeyboard() {
      UiUtils.hideKeyboard(binding.searchFieldValueEdit);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      // Binding must be assigned first, because the setup below and every show and hide method
      // read it.
      binding = BusServicesBinding.bind(view);

      // Tells RecyclerView that changes to its content never change its own size, so it can skip
      // relaying out the list view itself.
      binding.resultsList.setHasFixedSize(true);
      binding.resultsList.setLayoutManager(new LinearLayoutManager(context));
      binding.resultsList.setAdapter(adapter);

      Toolbar toolbar = view.findViewById(R.id.searchToolbar);
      activity.setSupportActionBar(toolbar);
      // getSupportActionBar returns non-null here only because setSupportActionBar has just
      // installed the toolbar.
      activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

      binding.searchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search), null, null, null);

      binding.searchFieldValueEdit.setOnEditorActionListener(this::onEditorAction);
   }

   /**
    * Required by the listener interface; favourite and location selections do nothing on this
    * screen.
    */
   @Override
   public void onFavouriteSelected(Favourite favourite) {
   }

   @Override
   public void onLocationSelected(FirstGroupLocation location) {
   }

   @Override
   public void onServiceClick(BusRouteSearchDataAttributes line) {
      presenter.onServiceSelected(line);
   }

   @Override
   public void showServices(List<BaseSectionAdapter> sections) {
      // Clearing first makes each call replace the earlier results instead of adding to them. Each
      // section gets this object as its click listener before it is added, so its row clicks reach
      // onServiceClick.
      adapter.clearItems();
      for(BaseSectionAdapter section : sections) {
         section.setOnServiceClickListener(this);
         adapter.addItem(section);
      }
   }
}

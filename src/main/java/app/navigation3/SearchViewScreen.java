package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchQueryObserver;

import com.firstgreatwestern.R;
import com.selridex.app.controller.SearchView2;

/**
 * Search screen that uses either the inline field or a menu SearchView, chosen by isInlineSearch.
 */
public abstract class SearchViewScreen extends BaseLocationSearchScreen {
    private SearchView searchView;

    public SearchViewScreen(Context context, SearchView2 controller,
                            RecyclerView.LayoutManager layoutManager, SearchQueryObserver searchRequestor, Activity activity) {
        super(context, controller, layoutManager, searchRequestor, activity);
    }

    @Override
    public void focusSearchField() {
        if (isInlineSearch()) {
            searchRequestor.observe(binding.modalSearchField.searchEditText, this, controller.isLocationEnabled());
        } else if (searchView != null) {
            searchRequestor.observe(searchView, this, controller.isLocationEnabled());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inline screens use the layout's field, so they add no menu search view.
        if(!isInlineSearch()) {
            inflater.inflate(R.menu.search_location_menu, menu);
            MenuItem action = menu.findItem(R.id.searchLocation);
            searchView = (SearchView) action.getActionView();
            searchView.setIconified(false);
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint(getHintText());
            // Restores text set earlier through setSearchText without submitting it.
            if (!TextUtils.isEmpty(queryText)) {
                searchView.setQuery(queryText, false);
            }
            searchRequestor.observe(searchView, this, controller.isLocationEnabled());
            searchView.requestFocus();
            // Once the query field loses focus, the screen closes through Back.
            searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        }
    }

    @Override
    public void onBackPressed() {
        // Removing the listener stops the Back triggered by losing focus from firing a second
        // time.
        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    protected AppCompatEditText getSearchField() {
        return binding.modalSearchField.searchEditText;
    }

    protected CardView getCardView() {
        return binding.locationsCardView;
    }

    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    protected LinearLayout getContainer() {
        return binding.poweredBy.getRoot();
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.onBackPressed();
        }

        // Runs on every focus change, including the one that leaves the screen.
        searchView.findViewById(R.id.search_close_btn)
                .setContentDescription(context.getString(R.string.content_description_clear_search_field));
    }
}

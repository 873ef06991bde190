/*
 * Place-search screen built on SearchViewScreen. It renders results through an injected
 * FooterAdapter, refills that adapter when showResults receives sections, and turns a chosen
 * favourite into a train-station location returned to the search controller. The results container
 * is shown by onShown and hidden by onVisible and onHidden.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.locations.LocationRepository;
import app.navigation3.SearchViewScreen;
import app.sections.BaseSectionAdapter;
import app.ticketing.UiUtils;
import app.ui.FooterAdapter;

import com.firstgreatwestern.R;
import com.selridex.app.controller.SearchView2;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;

import java.util.List;

public class LocationSearchScreen extends SearchViewScreen implements LocationSearchScreenView {

    /**
     * createAdapter returns this same instance, so the adapter that showResults clears and refills
     * is the one attached to the list.
     */
    protected FooterAdapter resultsAdapter;

    public LocationSearchScreen(Context context, SearchView2 searchController, RecyclerView.LayoutManager layoutManager, LocationRepository locationRepo, Activity activity, FooterAdapter adapter) {

        super(context, searchController, layoutManager, locationRepo, activity);

        this.resultsAdapter = adapter;
    }

    @Override
    public void requestSearchFocus() {
        getSearchField().requestFocus();
        UiUtils.showKeyboard(getSearchField());
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return resultsAdapter;
    }

    @Override
    public void onShown() {
        super.onShown();
        getContainer().setVisibility(View.VISIBLE);

    }

    @Override
    protected String getSearchTitle() {
        return context.getString(R.string.search_places_title);
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // The favourite's code fills both id and crs, its id fills both title and value, and the
        // type is fixed, so every favourite becomes a train station.
        FirstGroupLocation location = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod())
                .build();

        controller.returnLocationResult(location);
    }

    @Override
    protected String getHintText() {
        return context.getString(R.string.search_hint_enter_place_name);
    }

    @Override
    protected boolean isInlineSearch() {
        return true;
    }

    @Override
    public void showResults(List<BaseSectionAdapter> results) {

        // Clearing first drops earlier sections; an empty list leaves the adapter empty.
        resultsAdapter.clearData();

        for (BaseSectionAdapter adapter : results) {
            // Each section reports service clicks back to this screen.
            adapter.setOnServiceClickListener(this);
            // Each section is added after the ones before it, in the order of the list.
            resultsAdapter.setItemListener(adapter);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // onVisible hides the container, the reverse of onShown, so the order of these calls
        // decides whether results end up visible.
        getContainer().setVisibility(View.GONE);

    }

    @Override
    public void onHidden() {
        super.onHidden();
        getContainer().setVisibility(View.GONE);

    }

}

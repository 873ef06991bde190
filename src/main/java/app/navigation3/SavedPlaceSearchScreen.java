/*
 * Location search screen for saved places. Its search field is an EditText inflated into the
 * toolbar, and a done menu item submits the typed text as a location. The done icon is tinted full
 * white or dimmed to follow the display states set by the base class, and focus is pulled back to
 * the field whenever it leaves. onViewCreated must run before setSearchText or
 * onCreateOptionsMenu, since both use the field without a null check.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchQueryObserver;

import com.firstgreatwestern.R;
import com.selridex.app.controller.SearchView2;
import com.selridex.app.model.business.FirstGroupLocation;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class SavedPlaceSearchScreen extends BaseLocationSearchScreen {

    /**
     * Created in onViewCreated and null before that.
     */
    private EditText searchEdit;
    /**
     * Null until the options menu is created, and updateDoneIcon skips tinting until then.
     */
    private MenuItem doneItem;

    public SavedPlaceSearchScreen(Context context, SearchView2 controller,
                                  RecyclerView.LayoutManager layoutManager, SearchQueryObserver searchRequestor, Activity activity) {
        super(context, controller, layoutManager, searchRequestor, activity);
    }

    @Override
    public void focusSearchField() {
        if (searchEdit != null) {
            searchRequestor.observe(searchEdit, this, controller.isLocationEnabled());
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                submitLocation();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void setSearchText(String queryText) {
        super.setSearchText(queryText);
        searchEdit.setText(queryText);
        searchEdit.setSelection(searchEdit.getText().length());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_place_options_menu, menu);
        doneItem = menu.findItem(R.id.action_done);
        updateDoneIcon(searchEdit.getText().toString().trim().length() >= controller.getRequestCode());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        EditText searchEdit = this.searchEdit = (EditText) inflater.inflate(R.layout.view_search_edit_text, toolbar, false);
        toolbar.addView(searchEdit);
        searchEdit.setHint(getHintText());
        focusSearchField();
        searchEdit.requestFocus();
        // Keeps focus on the field until onBackPressed removes this listener.
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }

    @Override
    public void onShown() {
        super.onShown();
        updateDoneIcon(true);
    }

    @Override
    public void onBackPressed() {
        searchEdit.setOnFocusChangeListener(null);
    }

    @Override
    public void onPaused() {
        super.onPaused();
        updateDoneIcon(false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        updateDoneIcon(true);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        updateDoneIcon(false);
    }

    /**
     * Builds a fresh, mutated copy of the done drawable on each call so the tint does not change
     * the shared resource; the icon is white when active and white_60 otherwise.
     */
    private void updateDoneIcon(boolean active) {
        if (doneItem != null) {
            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_done));
            DrawableCompat.setTint(drawable.mutate(), ResourcesCompat.getColor(context.getResources(), active ? R.color.white : R.color.white_60, null));
            doneItem.setIcon(drawable);
        }
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            searchEdit.requestFocus();
        }
    }

    /**
     * Applies the base minimum-length rule to trimmed text: with a minimum of 3, "  ab " trims to
     * "ab" and is ignored.
     */
    private void submitLocation() {
        String query = searchEdit.getText().toString().trim();
        if (query.length() >= controller.getRequestCode()) {
            FirstGroupLocation location = new FirstGroupLocation(query);
            controller.returnLocationResult(location);
        }
    }
}

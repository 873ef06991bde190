package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * Passes the text of a search field (an EditText or a SearchView) on to a SearchQueryListener.
 * Where the search offers current location, observing starts by asking for the location permission.
 */
public class SearchQueryObserver {
    private TextView textField;
    private TextWatcher watcher;
    private SearchView searchView;

    public void observe(TextView field, SearchQueryListener listener, boolean locationEnabled) {
        dispose();
        if (locationEnabled) {
            listener.requestLocationPermissions();
        }
        textField = field;
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onSearchTextChanged(s.toString().trim());
            }
        };
        field.addTextChangedListener(watcher);
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            listener.onSearchSubmitted(v.getText().toString().trim());
            return true;
        });
    }

    public void observe(SearchView view, SearchQueryListener listener, boolean locationEnabled) {
        dispose();
        if (locationEnabled) {
            listener.requestLocationPermissions();
        }
        searchView = view;
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onSearchSubmitted(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onSearchTextChanged(newText.trim());
                return true;
            }
        });
    }

    /** Stops passing on the text of the field observed last. */
    public void dispose() {
        if (textField != null) {
            textField.removeTextChangedListener(watcher);
            textField.setOnEditorActionListener(null);
            textField = null;
        }
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
            searchView = null;
        }
    }
}

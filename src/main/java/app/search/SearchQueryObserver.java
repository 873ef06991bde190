/*
 * Attaches to either an EditText or an androidx SearchView and turns its events into
 * SearchQueryListener calls. Text changes go through onQueryChanged, which keeps at most one
 * delayed callback on a main-looper Handler. A submission cancels that callback and calls
 * onSearchSubmitted at once. Each observe call first disposes the previous field, so one instance
 * serves one field at a time. dispose detaches the listeners and drops any pending change.
 */
package app.search;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

/**
 * Watches one search field at a time and hands its text to a SearchQueryListener: changes after a
 * short pause (so fast typing sends one search), submissions at once.
 */
public class SearchQueryObserver {

    /**
     * Example: typing "lon" at 0, 100 and 200 ms restarts the wait each time, so a single search
     * for "lon" fires at 500 ms.
     */
    private static final long DEBOUNCE_MS = 300L;

    /**
     * Uses the main looper, so the delayed listener call always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditText editText;
    private TextWatcher watcher;
    private SearchView searchView;

    /**
     * passEmptyQuery: an emptied field is handed on too (the screen then clears its results);
     * otherwise emptied text is ignored.
     */
    public void observe(EditText field, SearchQueryListener listener, boolean passEmptyQuery) {
        // Detaches any earlier field first, so two fields never feed the same handler at once.
        dispose();
        editText = field;
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onQueryChanged(s.toString(), listener, passEmptyQuery);
            }
        };
        field.addTextChangedListener(watcher);
        field.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions lets the field handle them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false;
            // Cancels the pending change, so a submission is not followed by a stale text-changed
            // call.
            handler.removeCallbacksAndMessages(null);
            listener.onSearchSubmitted(v.getText().toString());
            return true;
        });
    }

    public void observe(SearchView view, SearchQueryListener listener, boolean passEmptyQuery) {
        dispose();
        searchView = view;
        view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                handler.removeCallbacksAndMessages(null);
                listener.onSearchSubmitted(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onQueryChanged(newText, listener, passEmptyQuery);
                return true;
            }
        });
    }

    private void onQueryChanged(String query, SearchQueryListener listener, boolean passEmptyQuery) {
        // Every change cancels the pending callback first, even when the method then returns
        // without posting.
        handler.removeCallbacksAndMessages(null);
        // With passEmptyQuery false, clearing the field cancels the pending search and sends
        // nothing.
        if (query.isEmpty() && !passEmptyQuery) return;
        handler.postDelayed(() -> listener.onSearchTextChanged(query), DEBOUNCE_MS);
    }

    /** Stops watching the field and drops a pending change. */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        if (editText != null) {
            editText.removeTextChangedListener(watcher);
            editText.setOnEditorActionListener(null);
            editText = null;
        }
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
            searchView = null;
        }
    }
}

/*
 * Base screen for reordering a saved list: onCreate inflates the layout, attaches the presenter,
 * shows the items from loadItems() and then the title. Subclasses pick the storage by implementing
 * loadItems, moveItem and showTitle, plus showItems from ReorderView. Each move reported through
 * onItemMoved is written through moveItem at once, and leaving by back always returns RESULT_OK.
 */
package com.selridex.reorder.controller;

import android.os.Bundle;

import com.selridex.app.controller.BaseActivity;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;

import java.util.List;

import app.ui.binding2.ReorderActivityBinding;
import reorderview.ReorderView;
import reorderpresenter.ReorderPresenter;

public abstract class ReorderActivity extends BaseActivity implements ReorderView {

    /**
     * Package-private so the injector in this package can set them; presenter must be set before
     * onCreate runs.
     */
    PreferencesManager preferencesManager;
    ReorderPresenter presenter;
    SecureStorageManager secureStorageManager;

    private ReorderActivityBinding binding;

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemMoved(final int from, final int to) {
        moveItem(from, to);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReorderActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.attach(binding.getRoot(), savedInstanceState);
        showItems(loadItems());
        showTitle();
    }

    protected abstract List<SavedPlace> loadItems();

    protected abstract void moveItem(final int from, final int to);

    protected abstract void showTitle();
}

/*
 * Drives the buttons of the collect-at-station layout. bind stores the binding and wires clicks:
 * the close button goes through the navigator and then refreshes the listener, the action button
 * goes through the navigator and then sets loading, and the toolbar navigation icon calls
 * listener.close. bind must run before any text method, and the navigator field must be injected
 * before a button is clicked.
 */
package app.nav.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.obvoria.ObvoRiaView;
import app.navigation.NavigationCallbacks;
import app.ui.binding2.ActivityCollectAtStationBinding;

import com.firstgreatwestern.R;

public class ToolbarPresenter implements ToolbarView, View.OnClickListener {

    private ActivityCollectAtStationBinding binding;
    private final NavigationCallbacks listener;
    /**
     * Package-private so ToolbarPresenterMembersInjector can assign it after construction; it is
     * null until then.
     */
    ObvoRiaView navigator;

    public ToolbarPresenter(NavigationCallbacks activity) {
        listener = activity;
    }

    private void onCloseClicked(View view) {
        goBack();
    }

    private void onActionClicked(View view) {
        submit();
    }

    private void goBack() {
        navigator.onCloseSelected();
        listener.refresh();
    }

    private void submit() {
        navigator.onActionSelected();
        listener.setLoading(true);
    }

    private void setupToolbar () {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationOnClickListener(this);
    }

    /**
     * Writes the action button's label, the same target as setText, not the toolbar title.
     */
    @Override
    public void setTitle(String title) {
            binding.actionButton.setText(title);
        }

    @Override
    public void bind(ActivityCollectAtStationBinding activityCollectAtStationBinding, Bundle savedInstanceState, Context context) {
        binding = activityCollectAtStationBinding;

        setupToolbar();

        binding.closeButton.setOnClickListener(view -> onCloseClicked(view));

        binding.actionButton.setOnClickListener(view -> onActionClicked(view));
    }

    @Override
    public String getText() {
            return binding.actionButton.getText().toString();
    }

    @Override
    public void setText(String text) {
        binding.actionButton.setText(text);
    }

    @Override
    public void onClick(View view) {
        listener.close();
    }
}

/*
 * Sets up the disruptions page once its view exists. It binds the layout, makes the toolbar the
 * action bar with an up button and a title, and attaches the injected adapter to a vertical list.
 * Later showDisruptions calls push data into that same adapter.
 */
package disruptions;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;

import java.util.List;

import app.ui.binding2.DisruptionsBinding;

public class DisruptionsScreen implements DisruptionsView {

    private AppCompatActivity activity;
    private DisruptionAdapter adapter;
    private DisruptionsBinding binding;

    public DisruptionsScreen(Activity activity, DisruptionAdapter adapter) {
        // The activity must be an AppCompatActivity; any other type fails here with a
        // ClassCastException.
        this.activity = (AppCompatActivity) activity;
        this.adapter = adapter;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = DisruptionsBinding.bind(view);

        activity.setSupportActionBar(binding.toolbar);
        // Action bar options are applied only when an action bar is returned.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(R.string.disruption_title);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        adapter.setDisruptions(disruptions);
    }
}

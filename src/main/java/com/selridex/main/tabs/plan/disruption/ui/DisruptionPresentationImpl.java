/*
 * Sets up a disruption screen inside a host activity. onViewCreated binds the toolbar and list
 * from the inflated view, installs the toolbar as the activity's action bar with an up arrow and
 * the disruption title, and attaches the adapter given at construction. showDisruptions only
 * passes data on to that adapter, so rows appear only once onViewCreated has attached it to the
 * list.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;

import java.util.List;

import disruptions.DisruptionAdapter;
import disruptions.DisruptionView;

public class DisruptionPresentationImpl implements DisruptionView {
    @BindView(R.id.disruptionToolbar)
    Toolbar disruptionToolbar;

    @BindView(R.id.disruptionList)
    RecyclerView disruptionList;

    private AppCompatActivity activity;
    private DisruptionAdapter adapter;

    public DisruptionPresentationImpl(Activity activity, DisruptionAdapter adapter) {
        // The cast throws ClassCastException unless the host is an AppCompatActivity, which
        // setSupportActionBar below requires.
        this.activity = (AppCompatActivity) activity;
        this.adapter = adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        activity.setSupportActionBar(disruptionToolbar);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(R.string.disruption_title);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // A fixed size tells the list that its own bounds do not depend on the adapter's contents,
        // so content changes need no full relayout.
        disruptionList.setHasFixedSize(true);
        disruptionList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        disruptionList.setAdapter(adapter);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        adapter.setDisruptions(disruptions);
    }
}

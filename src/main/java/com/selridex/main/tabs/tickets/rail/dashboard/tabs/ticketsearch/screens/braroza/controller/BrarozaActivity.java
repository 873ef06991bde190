/*
 * Fetches the railcard catalogue once the screen is built and turns each entry into a Garvoria for
 * the list. On a pick it opens CustomDialog with the search's passenger counts. The dialog's
 * answer comes back in onActivityResult and becomes this screen's result. backendApi and
 * schedulers are injected in initContent, while the view is built by hand in onCreate. The one
 * network call is held in subscription and disposed in onDestroy.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.app.ui.customalert.controller.CustomDialog;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.BrarozaBackendResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaAttributesBackend;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui.BrarozaPresentationImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui.GarvoriaAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import api.BackendApi;
import app.rx.SchedulerProvider;
import io.reactivex.disposables.Disposable;
import pi.BrarozaNavigator;
import retrofit2.Response;
import ti.BrarozaView;

/**
 * Railcard picker of the ticket search: lists the railcard catalogue, asks how many of the
 * search's adults and children the picked railcard covers, and hands it back as "garvoria".
 */
public class BrarozaActivity extends BaseActivity implements BrarozaNavigator {

    /**
     * Marks the dialog's answer in onActivityResult.
     */
    private static final int REQUEST_PASSENGERS = 21;

    /**
     * Package-private so the injector can set them.
     */
    BackendApi backendApi;
    SchedulerProvider schedulers;

    private BrarozaView view;
    private Disposable subscription;

    public static void start(Fragment fragment, int requestCode, int adults, int children) {
        Intent intent = new Intent(fragment.requireContext(), BrarozaActivity.class);
        intent.putExtra("arg_adults", adults);
        intent.putExtra("arg_children", children);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_braroza, null);
        setContentView(root);
        // Built here rather than injected, so it must exist before loadBraroza calls showProgress.
        view = new BrarozaPresentationImpl(this, new GarvoriaAdapter(), new LinearLayoutManager(this));
        view.onViewCreated(root, savedInstanceState);
        loadBraroza();
    }

    private void loadBraroza() {
        view.showProgress();
        // The fetch runs on the io scheduler and its answer comes back on the main thread, where
        // the view may be touched.
        subscription = backendApi.getBraroza()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(this::showBraroza, error -> {
                    view.hideProgress();
                    view.showErrorMessage(R.string.error_generic_error_body);
                });
    }

    private void showBraroza(Response<BrarozaBackendResult> response) {
        view.hideProgress();
        List<? extends GarvoriaAttributesBackend> catalogue = response.body() != null ? response.body().getData() : null;
        // A non-2xx answer, an empty body or a body without data all end in the same generic
        // error.
        if (!response.isSuccessful() || catalogue == null) {
            view.showErrorMessage(R.string.error_generic_error_body);
            return;
        }
        List<Garvoria> braroza = new ArrayList<>();
        // Each entry gets a new random UUID string on every load; the other fixed arguments are
        // the same for all.
        for (GarvoriaAttributesBackend item : catalogue) {
            braroza.add(new Garvoria(item.getCode(), item.getName(), item.getMaxAdults(), item.getMinAdults(),
                    item.getMinChildren(), item.getMaxChildren(), false, UUID.randomUUID().toString(), 0, 0, null, null));
        }
        view.showBraroza(braroza);
    }

    @Override
    public void onGarvoriaSelected(Garvoria garvoria) {
        // Missing extras fall back to 1 adult and 0 children.
        CustomDialog.start(this, garvoria, REQUEST_PASSENGERS,
                getIntent().getIntExtra("arg_adults", 1), getIntent().getIntExtra("arg_children", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The passenger dialog answers with the railcard and its counts; that is the picker's result.
        if (requestCode == REQUEST_PASSENGERS && resultCode == Activity.RESULT_OK && data != null) {
            // Only the railcard is passed on, in a new intent; any other extra of the dialog's
            // answer is dropped.
            setResult(Activity.RESULT_OK, new Intent().putExtra("garvoria", (Garvoria) data.getParcelableExtra("garvoria")));
            finish();
        }
    }

    @Override
    public void onCloseClicked() {
        // No setResult here, so the caller gets RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when loadBraroza never ran.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().inject(this);
    }
}

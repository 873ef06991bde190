/*
 * An activity shown as a dialog that lets the user set passenger counts for a Garvoria and sends
 * the result back to its caller. start packs the garvoria and the adult and child counts into the
 * intent and launches it for a result. onCreate reads them back, gives the root view to the
 * injected presenter, and then binds the data with this activity as the GarvoriaListener. The
 * presenter reports through onGarvoriaChanged, which returns the garvoria with RESULT_OK and
 * finishes, or through onGarvoriaCleared, which goes back without setting a result here.
 */
package com.selridex.app.ui.customalert.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;

import javax.inject.Inject;

import app.ui.binding2.GarvoriaSearchBinding;

import di.CustomDialogModule;

import app.obtelin.GarvoriaPassengerView;

import app.evletra.GarvoriaListener;

/**
 * Activity shown as a dialog for choosing garvoria passenger counts; it returns the changed
 * garvoria as a result to the caller.
 */
public class CustomDialog extends BaseActivity implements GarvoriaListener {

    /**
     * Set by CustomDialog_MembersInjector when initContent runs the component's inject; it is
     * package-visible so the injector can assign it.
     */
    @Inject GarvoriaPassengerView presenter;

    private GarvoriaSearchBinding binding;

    /**
     * These defaults match the fallbacks used by getIntExtra in onCreate: 1 adult and 0 children.
     */
    private int adults = 1;
    private int children = 0;

    /**
     * The extra keys must match those read in onCreate and in onGarvoriaChanged.
     */
    public static void start(BrarozaActivity activity, Garvoria garvoria, int requestCode, int adults,
            int children) {
        final Intent intent = new Intent(activity.getApplicationContext(), CustomDialog.class);
        intent.putExtra("garvoria", garvoria);
        intent.putExtra("arg_adults", adults);
        intent.putExtra("arg_children", children);
        // The caller gets the changed garvoria in its activity result under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onGarvoriaChanged(Garvoria garvoria) {
        Intent intent = new Intent();
        // Stored under the same "garvoria" key that start uses, so the caller reads the input and
        // the result the same way.
        intent.putExtra("garvoria", garvoria);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGarvoriaCleared() {
        // Goes through back handling instead of setting a result, so this method sets no RESULT_OK
        // and no garvoria extra.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window feature requests made after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = GarvoriaSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter gets its views before bind, so bind can fill them.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);

        Garvoria garvoria = getIntent().getParcelableExtra("garvoria");
        // Falls back to 1 adult and 0 children when the caller left the extras out.
        adults = getIntent().getIntExtra("arg_adults", 1);
        children = getIntent().getIntExtra("arg_children", 0);

        // A missing garvoria extra gives null and throws here.
        setTitle(garvoria.getName());
        presenter.bind(garvoria, garvoria.getName(), this, adults, children);
    }

    @Override protected void initContent() {
        // Builds the dialog's subcomponent with a module around this activity and injects
        // presenter.
        App.getInstance().getAppComponent().customDialogComponent(new CustomDialogModule(this)).inject(this);
    }
}

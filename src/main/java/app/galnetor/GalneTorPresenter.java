/*
 * Presenter for a list screen. onViewCreated binds the layout, sets up the toolbar with a close
 * icon whose taps route back here, and attaches the injected adapter to a vertical RecyclerView.
 * Later, showTicketService re-applies each leg's bus replacement flag and then feeds the data to
 * that same adapter. A tap on the navigation icon asks the navigator to close. The binding is set
 * only in onViewCreated.
 */
package app.galnetor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.config2.FlavourProvider;
import app.journey.summary.GalneTorAdapter;
import app.galnetor.navigation.GalneTorNavigator;
import app.ui.binding2.GalneTorBinding;

import com.firstgreatwestern.R;
import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.TicketService;

public class GalneTorPresenter implements GalneTorView, View.OnClickListener {
    private final GalneTorNavigator navigator;
    private final Context context;
    private final GalneTorAdapter adapter;
    private GalneTorBinding binding;

    public GalneTorPresenter(GalneTorNavigator navigationCallback, Context context, GalneTorAdapter adapter) {
        this.navigator = navigationCallback;
        this.context = context;
        this.adapter = adapter;
    }

    // Re-applies each leg's bus replacement flag through its setter.
    private void refreshBusReplacements(TicketService ticketService) {
        // A null service or leg list skips the loop, and adapter.update below still receives the
        // same, possibly null, service.
        if (ticketService == null || ticketService.getLegs() == null) {
            return;
        }

        for (Leg leg : ticketService.getLegs()) {
            leg.setHasBusReplacementt(leg.isHasBusReplacementt());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        binding = GalneTorBinding.bind(view);

        binding.galneTorToolbar.setTitle(R.string.journey_summary_title);
        binding.galneTorToolbar.setNavigationIcon(R.drawable.ic_close);
        binding.galneTorToolbar.setNavigationContentDescription(R.string.content_description_cancel_journey_summary);
        // Registering this presenter routes the navigation icon tap to onClick, and this is the
        // only click listener it sets.
        binding.galneTorToolbar.setNavigationOnClickListener(this);

        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself.
        binding.galneTorRecyclerView.setHasFixedSize(true);
        binding.galneTorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.galneTorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        navigator.close();
    }

    @Override
    public void showTicketService(TicketService ticketServiceReturn, FlavourProvider flavourProvider) {
        // Runs before the adapter update so the adapter reads the legs after their flags are
        // re-applied.
        refreshBusReplacements(ticketServiceReturn);
        adapter.update(ticketServiceReturn, flavourProvider);
    }
}

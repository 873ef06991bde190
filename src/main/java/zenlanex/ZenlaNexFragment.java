/*
 * Fragment that shows the real-time departures list and forwards user actions to the
 * BusRealTimeView presenter. The constructor stores the activity, adapter and presenter before any
 * view exists; onViewCreated then binds the layout, attaches the adapter and registers click
 * handlers, so methods that touch binding must not run before it. Row clicks go to
 * presenter.handleLiveData, the show-all button to openMapDetails and the try-again button to
 * showLoading.
 */
package zenlanex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firstgreatwestern.R;
import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.common.ui.RealTimeInformationBase;

import app.bus.realtime.BusRealTimeView;
import app.ui.binding2.RealTimeInformationBinding;

public class ZenlaNexFragment extends RealTimeInformationBase implements ZenlaNexView, ZenlaNexAdapter.OnItemClickListener {

    private final ZenlaNexAdapter adapter;
    private final BusRealTimeView presenter;
    private RealTimeInformationBinding binding;

    public ZenlaNexFragment(BusRealTimeView presenter, Activity activity, ZenlaNexAdapter adapter) {
        // The activity must be an AppCompatActivity; any other Activity makes this cast throw
        // ClassCastException.
        this.activity = (androidx.appcompat.app.AppCompatActivity) activity;
        // The presenter is stored both in the base-class field and in this class's own field,
        // which shadows it; both hold the same object.
        super.presenter = presenter;
        this.adapter = adapter;
        this.presenter = presenter;
    }

    @Override
    public void setLoadingVisible(boolean show) {
        binding.realTimeSpinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = RealTimeInformationBinding.bind(view);
        binding.showUnfiltered.setText(R.string.real_time_show_all);
        binding.realTimeList.setLayoutManager(new LinearLayoutManager(activity));
        binding.realTimeList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        binding.showUnfiltered.setOnClickListener(this::onLeavingOptionClicked);
        binding.errorMessageTryAgain.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void showHeader(int errorText) {
        binding.realTimeErrorTextView.setText(errorText);
        binding.realTimeErrorTextView.setVisibility(View.VISIBLE);
        binding.errorMessageTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(RealTimeItem item) {
        presenter.handleLiveData(item);
    }

    public void onShowAll() {
        presenter.openMapDetails();
    }

    @Override
    public void showRealTimeData(BusRealTime data, boolean showAll) {
        adapter.setData(data, showAll);
    }

    @Override
    public void setShowAllVisible(boolean show) {
        binding.showUnfiltered.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void onLeavingOptionClicked(View view) {
        onShowAll();
    }

    private void onCloseClicked(View view) {
        close();
    }

    @Override
    public void hideHeader() {
        // INVISIBLE rather than GONE keeps the space of the error text and button in the layout.
        binding.realTimeErrorTextView.setVisibility(View.INVISIBLE);
        binding.errorMessageTryAgain.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isEmpty2() {
        // True when the adapter holds no rows, as after clearList or a result with no departures.
        return adapter.getItemCount() == 0;
    }

    public void close() {
        presenter.showLoading();
    }

}

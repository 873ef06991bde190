/*
 * Shows a list of disruptions handed to the fragment when it is created. newInstance stores the
 * list in the arguments, onCreate reads it back, and onViewCreated passes the root view and then
 * the list to the presenter. injectDependencies fills the presenter through the app component. The
 * view binding exists only between onCreateView and onDestroyView, and delegate serves as the
 * active trackable child.
 */
package app.disruption.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.disruption.di.DisruptionsModule;
import app.ui.binding2.DisruptionsBinding;
import com.selridex.app.App;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.ChildVisibilityFragment;
import com.selridex.app.model.route.Disruption;
import disruptions.DisruptionsView;
import tracking.Trackable;
import selmeza.SelmeZaView;

import java.util.ArrayList;
import java.util.List;

public class DisruptionListFragment extends ChildVisibilityFragment implements BackPressHandler {

    SelmeZaView delegate;
    DisruptionsView presenter;
    private List<Disruption> disruptions;
    private DisruptionsBinding binding;

    public static DisruptionListFragment newInstance(List<Disruption> disruptions) {
        DisruptionListFragment fragment = new DisruptionListFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because Bundle stores parcelable lists only as ArrayList;
        // onCreate reads the list back under the same key.
        bundle.putParcelableArrayList("disruptions", new ArrayList<>(disruptions));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        App.getInstance().getAppComponent().fragmentComponent(new DisruptionsModule(this)).inject(this);
    }

    @Override
    public boolean onBackPressed() { return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Relies on the arguments set by newInstance. A fragment created any other way has null
        // arguments, and this line then throws.
        disruptions = getArguments().getParcelableArrayList("disruptions");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DisruptionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; keeping the binding would keep the
        // destroyed view hierarchy in memory.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showDisruptions(disruptions);
    }

    @Override
    protected Trackable getActiveChild() {
        return delegate;
    }
}

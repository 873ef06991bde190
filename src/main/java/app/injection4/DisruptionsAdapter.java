/*
 * Lists disruption titles, one row per disruption, from a list held by reference; tapping any row
 * hands the whole list to the listener.
 */
package app.injection4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Disruption;

import java.util.List;

import app.ui.binding2.RealTimeAlertBinding;

public class DisruptionsAdapter extends RecyclerView.Adapter<DisruptionsAdapter.DisruptionViewHolder> {

    /**
     * Stored from the constructor; rows are inflated from the parent's context instead.
     */
    private Context context;
    /**
     * Held as passed; its size is the item count, so a null list makes getItemCount throw.
     */
    private List<Disruption> disruptions;
    /**
     * Package-visible; a row tap calls it directly, so it must be non-null by the time rows are
     * tapped.
     */
    CallingPointsListener disruptionListener;

    public DisruptionsAdapter(Context context, List<Disruption> disruptions,
                              CallingPointsListener disruptionListener) {
        this.context = context;
        this.disruptions = disruptions;
        this.disruptionListener = disruptionListener;
    }

    @Override
    public int getItemCount() {
        return disruptions.size();
    }

    @Override
    public void onBindViewHolder(DisruptionViewHolder holder, int position) {
        final Disruption disruption = disruptions.get(position);
        // Only the title from the disruption's attributes is shown.
        holder.binding.alertMessage.setText(disruption.getAttributes().getTitle());
        // Tapping a row opens the whole list of disruptions.
        holder.itemView.setOnClickListener(view -> disruptionListener.showDisruptions(disruptions));
    }

    @Override
    public DisruptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching so RecyclerView adds the row itself.
        RealTimeAlertBinding binding = RealTimeAlertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DisruptionViewHolder(binding);
    }

    public static class DisruptionViewHolder extends RecyclerView.ViewHolder {
        private final RealTimeAlertBinding binding;

        public DisruptionViewHolder(RealTimeAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows disruptions in a RecyclerView, one row per item. Each row is inflated from the disruption
 * item layout and filled by a DisruptionViewHolder. The whole list is replaced through
 * setDisruptions, which sorts it and redraws every row.
 */
package disruptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Disruption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.base.BaseViewHolder;
import app.ui.binding2.DisruptionItemBinding;

public class DisruptionAdapter extends RecyclerView.Adapter<BaseViewHolder<Disruption>> {

    private List<Disruption> disruptions = new ArrayList<>();

    @Override public int getItemCount() {
        return disruptions.size();
    }

    @Override public void onBindViewHolder(BaseViewHolder<Disruption> holder, int position) {
        holder.bind(disruptions.get(position));
    }

    @Override public BaseViewHolder<Disruption> onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        DisruptionItemBinding binding = DisruptionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new DisruptionViewHolder(binding);
    }

    /**
     * Keeps the given list itself, not a copy, and sorts it in place by Disruption's natural
     * order, so the caller's list is reordered too. All rows are then refreshed because no
     * per-item change is tracked.
     */
    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
        Collections.sort(disruptions);
        notifyDataSetChanged();
    }
}

/*
 * RecyclerView adapter that shows the rows of a BusServicesDataSource and adds one footer row,
 * inflated from item_footer_google, after them. Item count, view types, binding and holder
 * creation all treat the last position as the footer and pass every other position straight to the
 * data source. An empty data source gives no footer at all. Sections are added or cleared through
 * the data source, each followed by a full refresh.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;

import app.sections.BaseSectionAdapter;
import datasource.BusServicesDataSource;

/**
 * An adapter wrapper that appends a Google footer item after the wrapped adapter's items.
 */
public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from every view type the data source returns, since onCreateViewHolder sends
     * this value, and only this one, to the footer branch.
     */
    private static final int VIEW_TYPE_FOOTER = 101;
    private BusServicesDataSource wrappedAdapter;
    private Context context;

    public FooterAdapter(BusServicesDataSource wrappedAdapter, Context context) {
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: 5 source rows give 6 items, with positions 0 to 4 from the source and position
        // 5 as the footer; 0 rows give 0 items, not a lone footer.
        if (wrappedAdapter.getItemCount() == 0) {
            return 0;
        } else {
            return wrappedAdapter.getItemCount() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    public void setItemListener(BaseSectionAdapter baseSectionAdapter) {
        wrappedAdapter.addSection(baseSectionAdapter);
        notifyDataSetChanged();
    }

    public void clearData() {
        wrappedAdapter.clearSections();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is recomputed from the current count each time, so it follows the
        // data source as sections are added or cleared.
        if (position == getItemCount() - 1) {
            // The footer has nothing to bind.
            return;
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_FOOTER != viewType) {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View footerView = inflater.inflate(R.layout.item_footer_google, parent, false);
        // The color is looked up with the context given to the constructor, not the parent's
        // context.
        footerView.setBackgroundColor(ContextCompat.getColor(context, R.color.offWhite));
        return new FooterViewHolder(footerView);
    }

    /**
     * Plain holder with no bound views; as an inner class it keeps a reference to its adapter.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}

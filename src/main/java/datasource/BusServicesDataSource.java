/*
 * Concatenates the rows of several section adapters into one RecyclerView list. Each section's row
 * count includes its header, which is always its first row; the remaining rows are its services.
 * Positions are mapped to sections by walking the list and summing row counts. View types encode
 * the section index and the row kind, so onCreateViewHolder can ask the right section for its
 * layout and holder.
 */
package datasource;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.sections.BaseSectionAdapter;

/**
 * The rows of the sections added to it, one section after the other. A view type names the
 * section (its index) and whether the row is its header, so each section inflates its own layouts.
 */
public class BusServicesDataSource extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int SERVICE = 1;

    /**
     * The order of this list is the display order, and a section's index here is also part of its
     * view types.
     */
    private final List<BaseSectionAdapter> sections = new ArrayList<>();

    public void addSection(BaseSectionAdapter section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    public void clearSections() {
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseSectionAdapter section : sections) {
            count += section.getRowCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            int rows = sections.get(index).getRowCount();
            if (position < start + rows) {
                // Example: with sections of 3 and 2 rows, position 4 is passed over by the first
                // section (4 >= 3) and falls in the second (start 3). It is not that section's
                // header, so the type is 1 * 2 + 1 = 3. A section with zero rows is never matched.
                return index * 2 + (position == start ? HEADER : SERVICE);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the encoding: type 3 gives section 3 / 2 = 1 and kind 3 % 2 = 1, a service row.
        BaseSectionAdapter section = sections.get(viewType / 2);
        boolean header = viewType % 2 == HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.getHeaderLayoutId() : section.getServiceLayoutId(), parent, false);
        return header ? section.createHeaderViewHolder(view) : section.createServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (BaseSectionAdapter section : sections) {
            int rows = section.getRowCount();
            if (position < start + rows) {
                if (position == start) {
                    section.bindHeaderViewHolder(holder, position);
                } else {
                    // Service rows are numbered from zero within their section, counting after the
                    // header, while the header call gets the absolute list position.
                    section.bindServiceViewHolder(holder, position - start - 1);
                }
                return;
            }
            start += rows;
        }
    }
}

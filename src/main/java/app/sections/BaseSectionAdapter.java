/*
 * Base for one section of a sectioned RecyclerView list. Subclasses create and bind the header and
 * service view holders and report the service count. This class keeps the two layout ids and the
 * click listener. getRowCount turns the service count into the number of rows the section takes.
 */
package app.sections;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.controller.LocationSelectionListener;

/**
 * One section of a result list: a header row and one row per service, each from its own layout.
 * A section without services shows no rows at all, not even its header.
 */
public abstract class BaseSectionAdapter {

    @LayoutRes
    private final int headerLayoutId;
    @LayoutRes
    private final int serviceLayoutId;

    /**
     * Stays null until setOnServiceClickListener is called, so subclasses see null before that
     * call.
     */
    protected LocationSelectionListener listener;

    protected BaseSectionAdapter(@LayoutRes int headerLayoutId, @LayoutRes int serviceLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.serviceLayoutId = serviceLayoutId;
    }

    public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    /** position counts the service rows of this section, from 0. */
    public abstract void bindServiceViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(View v);

    public abstract RecyclerView.ViewHolder createServiceViewHolder(View v);

    public abstract int getServiceCount();

    public void setOnServiceClickListener(LocationSelectionListener listener) {
        this.listener = listener;
    }

    public int getHeaderLayoutId() {
        return headerLayoutId;
    }

    public int getServiceLayoutId() {
        return serviceLayoutId;
    }

    /** The header plus the services, or nothing when there is no service. */
    public int getRowCount() {
        int services = getServiceCount();
        // Example: 3 services give 4 rows (the header plus 3), while 0 services give 0 rows, which
        // also hides the header.
        return services == 0 ? 0 : services + 1;
    }
}

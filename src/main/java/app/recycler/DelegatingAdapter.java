/*
 * Wraps another adapter and adds one extra row, mapping each outer position to either that row or
 * a delegate position. isSection and delegatePosition do the mapping, and the count, view type and
 * binding all go through them. The view type -1 sends holder creation to the subclass. Since
 * hasContent() is read on every call, a change in it must be followed by a notify call, or the
 * counts and positions go out of step.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of a delegate adapter plus one section row of its own, before the delegate's rows
 * when sectionFirst is true and after them otherwise. The section row is there only while
 * hasContent() is true.
 */
public abstract class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Delegate view types must never be -1, or their rows would get the section's holder.
     */
    private static final int SECTION_VIEW_TYPE = -1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter delegate;
    private final boolean sectionFirst;

    public DelegatingAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> delegate, boolean sectionFirst) {
        this.delegate = delegate;
        this.sectionFirst = sectionFirst;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder);

    public abstract boolean hasContent();

    private boolean isSection(int position) {
        // With 3 delegate rows, the section sits at 0 when first and at 3 when last; with no
        // content, no position matches.
        return hasContent() && position == (sectionFirst ? 0 : delegate.getItemCount());
    }

    private int delegatePosition(int position) {
        // With the section first, outer position 2 maps to delegate position 1; when it is last or
        // hidden, positions are unchanged.
        return sectionFirst && hasContent() ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount() + (hasContent() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? SECTION_VIEW_TYPE : delegate.getItemViewType(delegatePosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == SECTION_VIEW_TYPE ? createViewHolder(parent) : delegate.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSection(position)) {
            bindViewHolder(holder);
        } else {
            // This adapter does not forward the delegate's own notifications, so changes to the
            // delegate's data must be notified here.
            delegate.onBindViewHolder(holder, delegatePosition(position));
        }
    }
}

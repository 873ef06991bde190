/*
 * Base RecyclerView adapter that shows groups and their children as one flat list. It keeps the
 * group list alongside a flattened list of models, filled by setGroups or addGroup. Item count,
 * view type and click lookup all index the flattened list by adapter position. onCreateViewHolder
 * inflates the group or child layout by view type and hands the view to the subclass.
 * onBindViewHolder lets the subclass bind, then registers the adapter as the holder's click
 * listener, so taps on child rows reach onChildClick. The item setters change one model in place
 * and notify only that row.
 */
package ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ticket.delivery.DeliveryError;
import app.ticket.delivery.ElviRiaChildMenuItem;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Duplicates")
public abstract class BaseGroupAdapter<T extends ListItemViewHolder>
        extends RecyclerView.Adapter<T> implements ClickableViewHolder.OnItemClickListener {

    protected Context context;
    public String name;
    /**
     * Groups only, in the order they were added, without their children.
     */
    private List<ExpandableGroup> groups = new ArrayList<>();
    /**
     * Flattened rows: each group followed by its children if expanded. An index into this list is
     * an adapter position.
     */
    private List<BaseModel> flatItems = new ArrayList<>();

    public BaseGroupAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        bindItem(holder, position);
        holder.itemView.setTag(position);
        // Routes this holder's clicks back to onItemClick with the holder's current adapter
        // position.
        holder.setClickListener(this);
    }

    public abstract void bindItem(T holder, int position);

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ExpandableGroup) {
            // View type 0 is reserved for groups. Every other row is cast to ChildItem, and its
            // getChildType must not return 0, or onCreateViewHolder would inflate the group layout
            // for it.
            return 0; //Group Type
        } else {
            ChildItem item = (ChildItem) getItem(position);
            return item.getChildType();
        }
    }

    /**
     * The item at this position must be a ElviRiaChildMenuItem, or the cast throws
     * ClassCastException. The same applies to the setters below.
     */
    public void updateItemData(DeliveryError error, int position) {
        ((ElviRiaChildMenuItem) flatItems.get(position)).setError(error);
        notifyItemChanged(position);
    }

    public abstract T createViewHolder(View contentView, int viewType);

    public abstract int getGroupLayoutId();

    public abstract int getChildLayoutId(int viewType);

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition yields NO_POSITION when the holder has no current position; returning
        // early avoids indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseModel item = flatItems.get(position);
        Logger.log("onViewHolderClick %1d", position);
        // Clicks on group rows are ignored; only child rows reach the subclass.
        if (item instanceof ChildItem) {
            onChildClick((ChildItem) item, position);
        }
    }

    public abstract void onChildClick(ChildItem item, int position);

    public void setItemCaption(String newCaption, int adapterPosition) {
        ((ElviRiaChildMenuItem) flatItems.get(adapterPosition))
                .setLoadAtStationName(newCaption);
        notifyItemChanged(adapterPosition);
    }

    public void setItemSubtitle(String newDescription, int adapterPosition) {
        ((ElviRiaChildMenuItem) flatItems.get(adapterPosition))
                .setDescription(newDescription);
        notifyItemChanged(adapterPosition);
    }

    public void setItemSelected(int position, boolean value) {
        ((ElviRiaChildMenuItem) flatItems.get(position)).setConfigured(value);
        notifyItemChanged(position);
    }

    public void setItemTitle(String newTitle, int adapterPosition) {
        ((ElviRiaChildMenuItem) flatItems.get(adapterPosition)).setTitle(newTitle);
        notifyItemChanged(adapterPosition);
    }

    public int indexOfChild(ChildItem childItem) {
        // Matches with equals and returns -1 when the child is not in the flattened list.
        return flatItems.indexOf(childItem);
    }

    protected BaseModel getItem(int position) {
        return flatItems.get(position);
    }

    public List<ExpandableGroup> getGroups() {
        return groups;
    }

    public void addGroup(ExpandableGroup group) {
        // Unlike setGroups, this leaves the group's position and expanded flag untouched. It does
        // not call any notify method.
        groups.add(group);
        flatItems.add(group);
        if (group.isExpanded()) {
            if (group.hasChildren()) {
                flatItems.addAll(group.getChildren());
            }
        }
    }

    // Flattens all groups as expanded, each followed by its children.
    public void setGroups(List<ExpandableGroup> groups) {
        this.groups.clear();
        flatItems.clear();
        int index = 0;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroup group = groups.get(i);
            group.setPosition(i);
            flatItems.add(group);
            if (group.hasChildren()) {
                // i groups and index children are already in the list, so index + i + 1 is the
                // slot right after this group. Example: group A has 2 children and B has 1. A goes
                // at 0, its children at 1–2, and index becomes 2. B goes at 3, and its child at 2
                // + 1 + 1 = 4.
                flatItems.addAll(index + i + 1, group.getChildren());
                index += group.getChildren().size();
            }
            // Every group is marked expanded, including groups with no children, so the flag
            // agrees with the layout just built. The method calls no notify method.
            group.setExpanded(true);
        }
        this.groups.addAll(groups);
    }

    public List<BaseModel> getFlatItems() {
        return flatItems;
    }

    public int indexOfItem(ElviRiaChildMenuItem menuItem) {
        return flatItems.indexOf(menuItem);
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Matches the group type returned by getItemViewType.
        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(getGroupLayoutId(), viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(getChildLayoutId(viewType), viewGroup, false);
        }
        return createViewHolder(view, viewType);
    }
}

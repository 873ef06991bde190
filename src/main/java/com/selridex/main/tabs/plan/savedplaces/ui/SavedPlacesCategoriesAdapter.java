/*
 * Shows one icon per SavedPlaceCategory value, in the enum's declared order, and keeps exactly one
 * position highlighted. A click tells the listener and then moves the highlight. Outside code can
 * move it by category through selectCategory. The highlight starts at the shared static
 * defaultPosition, which is read once when each adapter is constructed.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.SavedPlaceCategory;

public class SavedPlacesCategoriesAdapter extends RecyclerView.Adapter<SavedPlacesCategoriesAdapter.ViewHolder> {

    /**
     * Static and shared by every adapter; it is 0 unless assigned. SavedPlacesPresentationImpl
     * also uses it to choose the default category.
     */
    public static int defaultPosition;

    private SavedPlaceCategory[] categories = SavedPlaceCategory.values();

    private CategorySelectionListener listener;

    /**
     * With no listener set, a click neither notifies anyone nor moves the highlight.
     */
    private void onCategoryClicked(SavedPlaceCategory category, ViewHolder holder, View v) {
        if (listener != null) {
            listener.onCategorySelected(category);
            // Uses the holder's position at click time rather than the position captured when the
            // row was bound.
            selectPosition(holder.getAdapterPosition());
        }
    }

    interface CategorySelectionListener {
        void onCategorySelected(SavedPlaceCategory category);
    }

    /**
     * Copied from defaultPosition at construction, so later changes to defaultPosition do not
     * affect existing adapters.
     */
    private int selectedPosition = defaultPosition;

    @Override
    public void onBindViewHolder(SavedPlacesCategoriesAdapter.ViewHolder holder, int position) {
        final SavedPlaceCategory category = categories[position];
        holder.bindCategory(category);
        // Both branches are set because holders are recycled. A reused holder would otherwise keep
        // the white tint or visible background of a row it showed before.
        holder.iconView.setColorFilter(ContextCompat.getColor(holder.iconView.getContext(), selectedPosition == position ? android.R.color.white : R.color.grey_light));
        holder.iconSelectedBackground.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The click listener is replaced on every bind, so it always carries the category of the
        // row currently shown.
        holder.iconContainer.setOnClickListener(v -> onCategoryClicked(category, holder, v));
    }

    @Override
    public SavedPlacesCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_place_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Matches on categoryId, not on identity, and stops at the first match. If no category
     * matches, the selection is left unchanged.
     */
    public void selectCategory(SavedPlaceCategory category) {
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].categoryId == category.categoryId) {
                selectPosition(i);
                return;
            }
        }
    }

    /**
     * Does nothing if the position is already selected. Otherwise it redraws both rows: moving
     * from 0 to 2 rebinds row 0 in grey with no background and row 2 in white with its background.
     */
    public void selectPosition(int position) {
        if (selectedPosition != position) {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    /**
     * Returns the adapter's own array rather than a copy.
     */
    public SavedPlaceCategory[] getCategories() {
        return categories;
    }

    public void setListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconContainer)
        View iconContainer;

        @BindView(R.id.iconSelectedBackground)
        View iconSelectedBackground;

        @BindView(R.id.iconView)
        ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategory(SavedPlaceCategory category) {
            iconView.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }

}

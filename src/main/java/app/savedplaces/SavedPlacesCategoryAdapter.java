/*
 * RecyclerView adapter that shows one icon per SavedPlaceCategory, in the enum's declaration
 * order, and highlights a single selected position. Taps report the category to the listener and
 * move the highlight, while selectCategory moves it from code without calling the listener. Both
 * paths go through setSelectedPosition, which rebinds only the old and new rows.
 */
package app.savedplaces;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.SavedPlaceCategory;

import app.ui.binding2.SavedPlaceCategoryBinding;

public class SavedPlacesCategoryAdapter extends RecyclerView.Adapter<SavedPlacesCategoryAdapter.CategoryViewHolder> {

    interface CategorySelectListener {
        void onCategorySelected(SavedPlaceCategory category);
    }

    private CategorySelectListener listener;

    /**
     * Position 0, the first category, is both the starting selection and the fallback
     * SavedPlacesPresentation applies when a place has no category.
     */
    public static int defaultPosition = 0;
    private int selectedPosition = defaultPosition;

    private SavedPlaceCategory[] categories;

    public SavedPlacesCategoryAdapter() {
        categories = SavedPlaceCategory.values();
    }

    private void onCategoryClicked(SavedPlaceCategory c, CategoryViewHolder holder, View v) {
        // Without a listener a tap does nothing, not even moving the highlight.
        if (listener != null) {
            listener.onCategorySelected(c);
            setSelectedPosition(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    public SavedPlaceCategory[] getCategories() {
        return categories;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        SavedPlaceCategory c = categories[position];
        holder.bindCategory(c);
        // The selected row gets a white tint and a visible indicator, every other row grey_light
        // and a hidden one, so rebinding a row after the selection moves restyles it.
        holder.binding.icon.setColorFilter(ContextCompat.getColor(holder.binding.icon.getContext(), selectedPosition == position ? android.R.color.white : R.color.grey_light));
        holder.binding.selectedIndicator.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The click listener is replaced on every bind, so a recycled holder reports the category
        // it now shows.
        holder.binding.container.setOnClickListener(v -> onCategoryClicked(c, holder, v));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SavedPlaceCategoryBinding binding =
                SavedPlaceCategoryBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    public void setListener(final CategorySelectListener listener) {
        this.listener = listener;
    }


    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        SavedPlaceCategoryBinding binding;

        public CategoryViewHolder(SavedPlaceCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindCategory(SavedPlaceCategory category) {
            binding.icon.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }

    public void selectCategory(SavedPlaceCategory savedPlaceCategory) {
        for (int i = 0; i < categories.length; i++) {
            // Matches on categoryId and stops at the first hit; if none matches, the selection is
            // left unchanged.
            if (categories[i].categoryId == savedPlaceCategory.categoryId) {
                setSelectedPosition(i);
                break;
            }
        }
    }

    public void setSelectedPosition(final int newPosition) {
        // The same position returns early to skip rebinding; otherwise both rows are notified,
        // e.g. moving from 0 to 2 rebinds row 0 grey and row 2 white.
        if (selectedPosition == newPosition) return;
        int oldPosition = selectedPosition;
        selectedPosition = newPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }
}

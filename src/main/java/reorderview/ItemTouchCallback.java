/*
 * Drives row dragging for an ItemTouchHelper. Movement flags and drop targets are limited to
 * PlaceHighlightable holders. Each move goes to the ItemTouchAdapter as a pair of adapter
 * positions. The dragged row is highlighted when the drag starts and cleared when the helper lets
 * go of it.
 */
package reorderview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag up and down by long press, no swipe. Only rows that can be highlighted (the places, not the
 * footer) can be dragged or dropped on; each step of a drag goes to the adapter.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean any other holder cannot be picked up at all.
        if (!(viewHolder instanceof PlaceHighlightable)) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        // Checked for each target, so a dragged place never trades positions with a row that is
        // not a place.
        return target instanceof PlaceHighlightable;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The helper takes the returned value as whether the swap happened, so the adapter's
        // answer decides if the drag counts as a move.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is off (no swipe flags), so this is never called.
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag highlights here. On release the helper reports the idle state
        // with a null holder, so the highlight is cleared in clearView instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof PlaceHighlightable) {
            ((PlaceHighlightable) viewHolder).highlight();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The helper calls clearView once it is done with the row, after the drop has settled, so
        // the highlight is removed here.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof PlaceHighlightable) {
            ((PlaceHighlightable) viewHolder).clearHighlight();
        }
    }
}

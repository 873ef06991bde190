/*
 * ItemTouchCallback.onMove passes both adapter positions here and returns the answer.
 */
package reorderview;

/**
 * An adapter whose rows can be dragged: told of each step of a drag, it answers whether it moved.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}

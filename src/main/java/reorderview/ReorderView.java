/*
 * The screen that ReorderPresenter is built with; showItems takes a raw List.
 */
package reorderview;

import java.util.List;

/**
 * The reorder screen as its presenter sees it: the list to show, a moved row to store, closing.
 */
public interface ReorderView {
    void showItems(List items);

    void onItemMoved(int from, int to);

    void finishWithResult();
}

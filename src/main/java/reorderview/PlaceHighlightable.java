/*
 * ItemTouchCallback calls highlight when a drag starts and clearHighlight on release.
 */
package reorderview;

/**
 * A row that shows while it is being dragged.
 */
public interface PlaceHighlightable {
    void highlight();

    void clearHighlight();
}

/*
 * Read-only carriage data: a label, two flags, and nullable Integer display values; the capacity
 * drawable varies with UiStateBase.
 */
package ticket.capacity;

import ui.state.UiStateBase;

public interface Carriage {

    String getDisplayText();

    boolean isOccupancyPresent();

    boolean isTypePowercar();

    Integer getCapacityDrawable(UiStateBase uiStateBase);

    Integer getCapacityText();

    Integer getFirstClassText();
}

/*
 * Subtype of ItsoSmartcardSheetView that declares no members of its own.
 */
package smartcard2;

import ui.itso.smartcard.ItsoSmartcardSheetView;

public interface SmartcardView extends ItsoSmartcardSheetView {
}

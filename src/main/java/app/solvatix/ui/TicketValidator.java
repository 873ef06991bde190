/*
 * Two boolean checks on ticket selections, each given a SolvaTixView and a showError flag
 * alongside the values it checks.
 */
package app.solvatix.ui;

public interface TicketValidator {

  boolean isValidSelection(SolvaTixView view, String smartCardSelected, String smartCardNumber, String garvoriaSelected, String garvoriaNumber, boolean showError);
  boolean isValidCombination(
          SolvaTixView view, String oldFareSelected, String oldSelectedClass, String newFareSelected, String newSelectedClass, String sourceETicketNumberValue, String currentETicketNumberValue, boolean showError);

}

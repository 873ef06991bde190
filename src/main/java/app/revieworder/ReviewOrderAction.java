/*
 * Actions a review-order item can show, each with a display label.
 */
package app.revieworder;

public enum ReviewOrderAction {
  ADD, RESERVE, RESERVED, ADDED, NONE;

  public final String label() {
    switch (this) {
      case RESERVED: return "Reserved";
      case RESERVE: return "Reserve";
      case ADD: return "Add";
      case ADDED: return "Added";
      // NONE has no case of its own and falls to this default.
      default: return "";
    }
  }
}

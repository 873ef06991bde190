/*
 * Callbacks for retrying or cancelling a basket action.
 */
package app.basket.listeners;

public interface BasketActionListener {
  void onRetry();
  void onCancel();
}

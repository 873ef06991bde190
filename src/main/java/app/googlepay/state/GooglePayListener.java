/*
 * Callbacks for completing, dismissing or retrying a Google Pay step.
 */
package app.googlepay.state;

public interface GooglePayListener {
  void onComplete();
  void onDismiss();
  void onRetry();
}

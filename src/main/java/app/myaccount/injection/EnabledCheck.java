/*
 * Single-method contract that answers one yes-or-no enabled question.
 */
package app.myaccount.injection;

public interface EnabledCheck {
  boolean isEnabled();
}

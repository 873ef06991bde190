/*
 * Holds one fixed int literal id, resIdPrimary, with nothing derived.
 */
package app.myaccount.injection;

public final class PrimaryResourceIds {
  public static final int resIdPrimary = 2131623948;
}

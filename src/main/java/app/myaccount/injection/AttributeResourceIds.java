/*
 * Holds one fixed int literal id, resIdAttrA, with nothing derived.
 */
package app.myaccount.injection;

public final class AttributeResourceIds {
  public static final int resIdAttrA = 2130772034;
}

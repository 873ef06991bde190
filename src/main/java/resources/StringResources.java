/*
 * Holds four final int constants, assigned once in the static initializer block.
 */
package resources;

public final class StringResources {
  public static final int titleRes;

  public static final int messageRes;

  public static final int buttonRes;

  public static final int hintRes;

  static {
    titleRes = 2131953041;
    messageRes = 2131953044;
    buttonRes = 2131953045;
    hintRes = 2131953046;
  }
}

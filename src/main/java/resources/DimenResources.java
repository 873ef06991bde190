/*
 * Holds four final int constants, each assigned once in the static initializer, so their values
 * never change afterwards.
 */
package resources;

public final class DimenResources {
  public static final int marginRes;

  public static final int paddingRes;

  public static final int spacingRes;

  public static final int iconSizeRes;

  static {
    marginRes = 2131165416;
    paddingRes = 2131165422;
    spacingRes = 2131165423;
    iconSizeRes = 2131165424;
  }
}

/*
 * Holds one final int constant, set in the static initializer.
 */
package resources;

public final class LogoResources {
  public static final int logoRes;

  static {
    logoRes = 2131099819;
  }
}

/*
 * Holds one shared instance, created when the class loads; createDefault returns the empty
 * FormattedText supplied by its companion.
 */
package app.bridge;

public final class DefaultsHolder {
  public static final DefaultsHolder instance = new DefaultsHolder();

  private DefaultsHolder() {
  }

  public FormattedText createDefault() {
    return FormattedText.Companion.empty();
  }
}

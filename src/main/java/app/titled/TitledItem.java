/*
 * Contract for any item that can report a title string.
 */
package app.titled;

public interface TitledItem {
    String getTitle();
}

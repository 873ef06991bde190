/*
 * Callback a provider uses to report changed or invalidated data.
 */
package app.data;

public interface DataListener {

    void onDataChanged();

    void onDataInvalidated();
}

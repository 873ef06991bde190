/*
 * Contract for holding one value of type T and notifying registered DataListener objects about it.
 */
package app.data;

public interface DataProvider<T> {

    void setData(T data);

    void clearItems();

    void addListener(DataListener listener);

    T getData();

    void notifyDataChanged();

    void notifyDataInvalidated();

    void removeListener(DataListener listener);
}

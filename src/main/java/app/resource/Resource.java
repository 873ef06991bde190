package app.resource;

/**
 * A resource interface that wraps some arbitrary underlying data.
 * @param <T> the type of the wrapped data
 */
public interface Resource<T> {

  /**
   * Returns the {@link Class} of the wrapped resource.
   */
  Class<T> getResourceClass();
  /**
   * Returns the wrapped resource.
   */
  T get();

  /**
   * Returns the size of the wrapped resource.
   */
  int getSize();

  /**
   * Cleans up and recycles internal resources inside of the wrapped data if necessary.
   */
  void recycle();
}

package crypto.util;

/**
 * Mutable box. The public value may be null and is read and written directly.
 */
public class Holder<T> {
    public T value;

    public Holder() {}

    public Holder(T value) {
        this.value = value;
    }
}

/*
 * Key-based store contract: check whether a key has a value, remove one key, or clear everything.
 */
package app.notice.cache;

public interface SessionStore {

    boolean hasValue(String key);

    void remove(String key);

    void clear();

}

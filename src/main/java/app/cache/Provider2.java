/*
 * Single-method supplier contract: get() yields a value of type T.
 */
package app.cache;

public interface Provider2<T> {
    T get();
}

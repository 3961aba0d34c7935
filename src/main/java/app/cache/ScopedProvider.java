/*
 * Lazily computes one value from a wrapped factory and returns it on every later get.
 * Double-checked locking on volatile fields lets one thread run the factory, after which the
 * factory reference is dropped.
 */
package app.cache;

/**
 * Wraps a provider and caches the first value it returns; later calls reuse that value.
 */
public class ScopedProvider<T> implements Provider2<T> {
    public static final Object UNSET = new Object();
    public volatile Object cached = UNSET;
    public volatile Provider2<T> factory;

    public ScopedProvider(Provider2<T> provider2) {
        this.factory = provider2;
    }

    /**
     * Throws when a value was already stored and differs by identity from obj2, as when the
     * factory re-entered get on the same thread; otherwise returns obj2.
     */
    public static Object checkRecursion(Object obj, Object obj2) {
        if (obj != UNSET && obj != obj2) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
        }
        return obj2;
    }

    @Override
    public T get() {
        Object result = this.cached;
        if (result == UNSET) {
            synchronized (this) {
                result = this.cached;
                if (result == UNSET) {
                    Object obj = this.factory.get();
                    checkRecursion(this.cached, obj);
                    this.cached = obj;
                    // The factory is never read again once cached holds a value, so clearing it
                    // lets it be collected.
                    this.factory = null;
                    result = obj;
                }
            }
        }
        return (T) result;
    }
}

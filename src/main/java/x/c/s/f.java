/*
 * Callable returning the shared instance held in class e, initializing e on first use.
 */
package x.c.s;

import java.util.concurrent.Callable;

public final class f implements Callable {
    @Override
    public Object call() {
        return e.a;
    }
}

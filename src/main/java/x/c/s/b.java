/*
 * Callable returning the shared instance held in class a, initializing a on first use.
 */
package x.c.s;

import java.util.concurrent.Callable;

public final class b implements Callable {
    @Override
    public Object call() {
        return a.a;
    }
}

/*
 * Callable returning the shared instance held in class g, initializing g on first use.
 */
package x.c.s;

import java.util.concurrent.Callable;

public final class h implements Callable {
    @Override
    public Object call() {
        return g.a;
    }
}

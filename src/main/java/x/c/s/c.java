/*
 * Callable returning the shared instance held in class d, initializing d on first use.
 */
package x.c.s;

import java.util.concurrent.Callable;

public final class c implements Callable {
    @Override
    public Object call() {
        return d.a;
    }
}

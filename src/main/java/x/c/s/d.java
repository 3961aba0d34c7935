/*
 * Holds one shared j instance as a static k, created at class initialization.
 */
package x.c.s;

import x.c.k;
import x.c.r.g.j;

public abstract class d {
    public static final k a = new j();
}

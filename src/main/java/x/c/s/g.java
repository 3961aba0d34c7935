/*
 * Holds one shared u_2 instance as a static k, created at class initialization.
 */
package x.c.s;

import x.c.k;
import x.c.r.g.u_2;

public abstract class g {
    public static final k a = new u_2();
}

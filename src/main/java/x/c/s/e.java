/*
 * Holds one shared x.c.r.g.k instance, typed as x.c.k, created at class initialization.
 */
package x.c.s;

import x.c.r.g.k;

public abstract class e {
    public static final x.c.k a = new k();
}

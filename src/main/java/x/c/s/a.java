/*
 * Holds one shared e instance as a static k, created at class initialization.
 */
package x.c.s;

import x.c.k;

public abstract class a {
    public static final k a = new x.c.r.g.e();
}

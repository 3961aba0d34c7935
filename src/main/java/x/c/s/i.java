package x.c.s;

import v.n.a.u_2;

import x.c.k;
import x.c.r.g.z_2;

public abstract class i {
    public static final k a;
    public static final k b;
    public static final k c;

    static {
        // The result of this first call is not stored in any field.
        u_2.n(new h());
        a = u_2.n(new b());
        b = u_2.n(new c());
        // Reading the shared instance makes sure its class is loaded
        z_2 instance = z_2.b;
        z_2 instanceAgain = z_2.b;
        c = u_2.n(new f());
    }
}

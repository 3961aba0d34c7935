package f0;

/**
 * Declares method a over a request and a response. Loading the interface creates a b for a_4 and
 * runs begin$.
 */
public interface c {
    public static final c a_4 = new b();
    public static final boolean begin$ = begin$();

    static boolean begin$() {
        new f0.t1.d.b(null, 1);
        return true;
    }

    e1 a(q1 request, l1 response);
}

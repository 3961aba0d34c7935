/*
 * Implementation of c whose method a ignores the request, passes the response to Intrinsics.e and
 * returns null.
 */
package f0;

import kotlin.jvm.internal.Intrinsics;

public final class b implements c {
    @Override
    public e1 a(q1 request, l1 response) {
        Intrinsics.e(response, "response");
        return null;
    }
}

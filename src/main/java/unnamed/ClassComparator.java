package unnamed;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import v.n.a.u_2;

// Kind 0 orders by the item's b field, kind 1 by constructor parameter count, both descending
public final class ClassComparator<T> implements Comparator<T> {
    public final int kind;

    public ClassComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // t2 comes before t, reversing the order given by u_2.x. Kinds other than 0 and 1
                // throw NullPointerException.
                return u_2.x(((Constructor) t2).getParameterTypes().length, ((Constructor) t).getParameterTypes().length);
            } else {
                throw null;
            }
        } else {
            return u_2.x(((v.o.a.a) t2).b, ((v.o.a.a) t).b);
        }
    }
}

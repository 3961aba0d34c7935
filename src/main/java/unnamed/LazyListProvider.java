/*
 * Kotlin no-argument lambda that yields a List. Kinds 0 and 1 return the stored value cast to
 * List; kind 2 treats the value as a supplier and calls it on each invoke.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class LazyListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return (List) this.value;
            }
            // The supplier runs afresh on every call. If it throws SSLPeerUnverifiedException, an
            // empty list is returned instead; any other exception propagates.
            if (i == 2) {
                kotlin.jvm.functions.Function0 supplier = (kotlin.jvm.functions.Function0) this.value;
                try {
                    // The supplier may throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) supplier.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    return kotlin.collections.CollectionsKt.emptyList();
                }
            } else {
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            return (List) this.value;
        }
    }

    public LazyListProvider(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }
}

package f0;

/**
 * Subclass of g0.p that keeps source in b. On close, it closes b.d first, then a.
 */
public final class d extends g0.p {
    public final e b;

    @Override
    public void close() {
        b.d.close();
        a.close();
    }

    public d(e source, g0.g0_2 writer, g0.g0_2 delegate) {
        super(delegate);
        this.b = source;
    }
}

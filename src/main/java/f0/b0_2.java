package f0;

/**
 * Empty implementation of c0_2, instantiated once as the constant c0_2.a.
 */
public final class b0_2 implements c0_2 {
}

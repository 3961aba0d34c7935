package f0;

/**
 * Interface with no methods that holds one shared b0_2 instance in the constant a.
 */
public interface c0_2 {
    public static final c0_2 a = new b0_2();
}

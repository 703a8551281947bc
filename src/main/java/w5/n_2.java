package w5;

/**
 * Makes a new empty container (AppHelper.c()). No job reaches it; signature only.
 */
public interface n_2 {
    Object c();
}

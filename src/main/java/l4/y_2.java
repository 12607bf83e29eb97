package l4;

/**
 * Adds no methods to Flow; r_2 and s_2 build on it.
 */
public interface y_2 extends Flow {
}

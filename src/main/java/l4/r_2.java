package l4;

/**
 * Both collectable through g_2.a and able to accept values through h_2.g.
 */
public interface r_2 extends y_2, g_2, h_2 {
}

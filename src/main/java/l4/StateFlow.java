package l4;

/**
 * Adds no methods to Flow; MutableStateFlow and s_2 build on it.
 */
public interface StateFlow extends Flow {
}

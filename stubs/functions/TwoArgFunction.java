// Stand-in for Kotlin's Function2: a type only (a suspend block cast to its continuation class).
package functions;

public interface TwoArgFunction {
}

// Stand-in for Kotlin's Function1: invoke(value).
package functions;

public interface OneArgFunction {
    Object invoke(Object value);
}

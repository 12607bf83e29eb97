// Stand-in for the Firebase data-transport event store's Function<T, U>: apply(input) on a database
// or cursor.
package events.storage;

public interface DatabaseFunction {
    Object apply(Object input);
}

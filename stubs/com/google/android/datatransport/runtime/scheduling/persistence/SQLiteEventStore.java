// Stand-in for the Firebase data-transport SQLiteEventStore, for its Function<T, U>: apply(input)
// on a database or cursor.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
    private SQLiteEventStore() {
    }

    public interface Function<T, U> {
        U apply(T input);
    }
}

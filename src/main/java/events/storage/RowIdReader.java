/*
 * Cursor callback that reads the first column of the next row as a long and pairs it with the
 * sequence value fixed at construction in a TimeWindow.
 */
package events.storage;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class RowIdReader implements SQLiteEventStore.Function {
    public final long sequence;

    public RowIdReader(final long sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object apply(final Object o) {
        ((Cursor) o).moveToNext();
        // The cursor must be positioned on a row after the move above, since getLong reads column
        // 0 of the current row.
        return new TimeWindow(((Cursor) o).getLong(0), this.sequence);
    }
}

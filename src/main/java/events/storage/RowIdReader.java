package events.storage;

import android.database.Cursor;

import metrics.TimeSpan;

public final class RowIdReader implements DatabaseFunction {
    public final long sequence;

    public RowIdReader(final long sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object apply(final Object o) {
        ((Cursor) o).moveToNext();
        return new TimeSpan(((Cursor) o).getLong(0), this.sequence);
    }
}

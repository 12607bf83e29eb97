/*
 * Database callback that records the next request time for one transport context. It tries an
 * update of the row matching backend name and numeric priority, and inserts a new row only when no
 * row matched, so each pair ends up stored once.
 */
package events.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.priority.PriorityMapping;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TransportContextUpdater implements SQLiteEventStore.Function {
    public final TransportContext transportContext;
    public final long nextRequestMs;

    public TransportContextUpdater(final long nextRequestMs, final TransportContext transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(final Object o) {
        final SQLiteDatabase db = (SQLiteDatabase) o;
        final ContentValues values = new ContentValues();
        // At first the values hold only the time column, so the update changes nothing else on a
        // matched row.
        values.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        final TransportContext transportContext = this.transportContext;
        // Priority is stored as its mapped integer, so the where arguments and the inserted column
        // must both go through PriorityMapping to match each other.
        final String[] s = {transportContext.backendName, String.valueOf(PriorityMapping.getPriorityValue(transportContext.priority))};
        // insert the context when no existing row was updated
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", s) < 1) {
            // The key columns are added to the same values only on the insert path, so the new row
            // carries backend, priority and time together.
            values.put("backend_name", transportContext.backendName);
            values.put("priority", Integer.valueOf(PriorityMapping.getPriorityValue(transportContext.priority)));
            db.insert("transport_contexts", (String)null, values);
        }
        // Returns null; the call's effect is the write alone.
        return null;
    }
}

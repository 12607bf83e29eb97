/*
 * Pairs one stored event with its numeric id and its transport context, with value equality and
 * hashing over all three.
 */
package events.storage;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {
    public final long eventId;
    public final EventInternal event;
    public final TransportContext transportContext;

    /**
     * Arguments come as id, context, event, which is not the field declaration order.
     */
    public PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            if (this.eventId == persistedEvent.eventId) {
                TransportContext otherContext = persistedEvent.transportContext;
                TransportContext context = this.transportContext;
                // Both context and event are dereferenced directly, so equals, like hashCode,
                // expects them non-null on this object.
                if (context.equals(otherContext) && this.event.equals(persistedEvent.event)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        long id = this.eventId;
        // Uses the same scheme as the config class: the id's halves are xored into an int, then
        // context and event hashes are mixed in with multiplier 1000003.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedEvent{id=");
        sb.append(this.eventId);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}

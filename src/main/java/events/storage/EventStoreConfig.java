/*
 * Immutable holder for five event store limits: total storage size, load batch size, critical
 * section wait, cleanup age and per-row blob size. A shared preset, DEFAULT, is built in the
 * static initializer. Equality and hash use all five numbers, so two configs with the same values
 * are interchangeable.
 */
package events.storage;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT;
    public final long eventCleanUpAge;
    public final int criticalSectionEnterTimeoutMs;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Parameter order (size, batch, timeout, age, blob) differs from field declaration order, so
     * positional callers must follow this signature and not the field list.
     */
    public EventStoreConfig(final long maxStorageSizeInBytes, final int loadBatchSize, final int criticalSectionEnterTimeoutMs, final long eventCleanUpAge, final int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventStoreConfig) {
            final EventStoreConfig eventStoreConfig = (EventStoreConfig)o;
            return this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long maxStorageSizeInBytes = this.maxStorageSizeInBytes;
        final long eventCleanUpAge = this.eventCleanUpAge;
        // Each long is folded to an int by xoring its upper and lower 32 bits, then fields are
        // mixed in constructor order with multiplier 1000003; a field added to equals must also be
        // added here.
        return (((this.loadBatchSize ^ ((int)(maxStorageSizeInBytes >>> 32 ^ maxStorageSizeInBytes) ^ 1000003) * 1000003) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003 ^ (int)(eventCleanUpAge >>> 32 ^ eventCleanUpAge)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }

    static {
        // 10485760 is 10 × 1024 × 1024 bytes, 10000 is ten seconds if read as milliseconds,
        // 604800000 is 7 × 24 × 3600 × 1000, which is seven days in milliseconds, and 81920 is 80
        // × 1024 bytes.
        DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    }
}

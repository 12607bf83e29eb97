/*
 * Fixed ring buffer of 128 slots for scheduler tasks, indexed by ever-growing producer and
 * consumer counters masked with 127. offer adds at the producer end, poll takes from the consumer
 * end by compare-and-set on the consumer index, and trySteal removes a task from a single slot
 * directly. blockingTasksInBuffer counts stored tasks whose taskMode is 1.
 */
package scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);
    private volatile int producerIndex;

    public final SchedulerTask offer(SchedulerTask task) {
        // Buffer full: hand the task back to the caller
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        if (task.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // Masking maps the counter to a slot; for example, producer index 130 lands in slot 2.
        int slot = producerIndexUpdater.get(this) & 127;
        // Spins because a consumer may already have advanced its index but not yet cleared this
        // slot.
        while (this.buffer.get(slot) != null) {
            Thread.yield();
        }
        // The task is stored before the producer index advances, so the slot is filled before poll
        // can count it.
        this.buffer.lazySet(slot, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final SchedulerTask poll() {
        while (true) {
            int consumer = consumerIndexUpdater.get(this);
            if (consumer - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = consumer & 127;
            // Winning the compare-and-set claims the slot. A null slot, as after trySteal has
            // taken that task, sends the loop on to the next index.
            if (consumerIndexUpdater.compareAndSet(this, consumer, consumer + 1)) {
                SchedulerTask task = this.buffer.getAndSet(slot, null);
                if (task != null) {
                    if (task.taskContext.taskMode == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    /**
     * Takes the task at the given counter position only if its blocking status matches the
     * request. Returns null if the slot is empty, holds the other kind, or is taken by another
     * thread first.
     */
    public final SchedulerTask trySteal(int index, boolean blocking) {
        int slot = index & 127;
        AtomicReferenceArray<SchedulerTask> tasks = this.buffer;
        SchedulerTask task = tasks.get(slot);
        if (task != null && (task.taskContext.taskMode == 1) == blocking) {
            do {
                if (tasks.compareAndSet(slot, task, null)) {
                    if (blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            } while (tasks.get(slot) == task);
            return null;
        }
        return null;
    }
}

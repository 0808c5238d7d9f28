/*
 * A recyclable timer wrapper kept in a shared static pool. recycle returns the entry to the pool
 * and clears its timer. Equality and hashCode use only the timer and ignore active.
 */
package app.pool;

import androidx.core.util.Pools;

import com.quavenor.core.util.Recyclable;
import com.quavenor.core.util.timer.TimerData;

import java.util.Objects;

/**
 * Poolable holder of a timer; two entries are equal when their timers are.
 */
public final class TimerPoolEntry implements Recyclable {
    /**
     * Holds at most 50 released entries. In androidx Pools, release returns false when the pool is
     * full and throws if the same instance is already pooled.
     */
    public static final Pools.SimplePool<TimerPoolEntry> pool = new Pools.SimplePool<>(50);
    public boolean active;
    public TimerData timer;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || TimerPoolEntry.class != obj.getClass()) {
            return false;
        } else {
            TimerPoolEntry other = (TimerPoolEntry) obj;
            return Objects.equals(this.timer, other.timer);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.timer);
    }

    @Override
    public void recycle() {
        pool.release(this);
        // After recycle the timer is null, so recycled entries compare equal to one another and
        // share one hash.
        this.timer = null;
    }
}

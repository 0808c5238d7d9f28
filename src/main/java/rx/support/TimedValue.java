/*
 * Immutable value object that pairs a value with a time and its TimeUnit. equals and hashCode both
 * use all three fields, and value may be null.
 */
package rx.support;

import helpers.Comparer;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {

    public final T value;
    public final long time;

    public final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        Comparer.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof TimedValue)) {
            return false;
        } else {
            TimedValue timed = (TimedValue) other;
            return Comparer.equal(this.value, timed.value) && this.time == timed.time && Comparer.equal(this.unit, timed.unit);
        }
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        int hash = value != null ? value.hashCode() : 0;
        // Example: time 5 gives 5 >>> 31 = 0, so this term is 5, and with a null value the result
        // is (0*31+5)*31 plus the unit's hash.
        hash = hash * 31 + (int) (this.time ^ this.time >>> 31);
        return hash * 31 + this.unit.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Timed[time=");
        builder.append(this.time);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(']');
        return builder.toString();
    }
}

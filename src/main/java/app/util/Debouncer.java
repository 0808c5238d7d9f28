/*
 * Holds a scheduled flag and a DebounceTask created with kind 0, this debouncer and the given
 * runnable.
 */
package app.util;

public final class Debouncer {
    public boolean scheduled;
    public final DebounceTask timer;

    public Debouncer(Runnable runnable) {
        timer = new DebounceTask(0, this, runnable);
    }
}

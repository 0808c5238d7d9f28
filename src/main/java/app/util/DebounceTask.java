package app.util;

/**
 * The task of a Debouncer (kind 0): when it runs, the debouncer is no longer scheduled and its
 * runnable runs.
 */
public final class DebounceTask implements Runnable {
    public final int kind;
    public final Debouncer owner;
    public final Runnable runnable;

    public DebounceTask(int kind, Debouncer owner, Runnable runnable) {
        this.kind = kind;
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        owner.scheduled = false;
        runnable.run();
    }
}

/*
 * Runs the wrapped runnable, then reposts itself on the registry's handler 2000 ms later. It keeps
 * looping until it is removed from that handler.
 */
package app.util;

public final class RepeatingRunnable implements Runnable {
    public final CallbackRegistry2 registry;
    public final Runnable runnable;

    public RepeatingRunnable(CallbackRegistry2 callbackRegistry2, Runnable runnable) {
        this.registry =callbackRegistry2;
        this.runnable =runnable;
    }

    @Override
    public final void run() {
        // If run throws, the repost never happens and the loop ends.
        runnable.run();
        registry.handler.postDelayed(this, 2000L);
    }
}

package app.trading.providers;

/**
 * Hands a toast's content to whoever shows it: {@link ClosedPositionsTitle} in mode 0 gives back
 * {@link #content} as it is.
 */
public final class ToastListener {
    /** What the toast shows. */
    public final Object content;

    public ToastListener(Object content) {
        this.content = content;
    }
}

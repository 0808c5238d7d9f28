package ui.listeners;

/**
 * The log tag of the instrument filter's listeners.
 */
public final class LogTags {
    public static final String TAG = "InstrumentFilter";

    private LogTags() {
    }
}

package app.chat.ui;

/** Result of rating the support in a chat: which rate message, whether it succeeded, when, and the error text. */
public final class MarginTpslState {
    private final String messageId;
    private final boolean success;
    private final long time;
    private final String error;

    /** time is SystemClock.elapsedRealtime() at the moment the result came. */
    public MarginTpslState(String messageId, boolean success, long time, String error) {
        this.messageId = messageId;
        this.success = success;
        this.time = time;
        this.error = error;
    }

    public String getMessageId() { return messageId; }

    public boolean getSuccess() { return success; }

    public long getTime() { return time; }

    public String getError() { return error; }
}

package app.tasks;

import app.logging.Logger2;

/**
 * A step run for the popup {@code popupId} before it is shown. Kind 1 (the only one built) notes
 * in the log that the popup is about to be shown.
 */
public final class PopupIdTask implements Runnable {
    public final String popupId;
    public final int kind;

    public PopupIdTask(String popupId, int kind) {
        this.popupId = popupId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger2.d("PopupIdTask", "Showing popup " + popupId);
    }
}

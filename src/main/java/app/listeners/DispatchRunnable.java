/*
 * An RxJava Action that logs one of two fixed success messages when run. Kind 0 logs a
 * subscription change under the notifications tag. Any other kind logs a sent push confirmation
 * under the push manager's tag, with null extras.
 */
package app.listeners;

import com.quavenor.notifications.pushemail.NotificationsViewModel;
import com.quavenor.push.PushManagerImpl;

import logging.Logger2;

public final class DispatchRunnable implements io.reactivex.functions.Action {
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Logger2.log(NotificationsViewModel.TAG, "Subscription successfully changed");
                break;
            default:
                Logger2.logWithExtras(PushManagerImpl.TAG, "Push confirmation successfully sent", null);
                break;
        }
    }

}

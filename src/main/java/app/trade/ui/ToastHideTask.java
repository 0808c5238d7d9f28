/*
 * Hides a toast view, tells the toast entity's listener whether the toast ended in success, then
 * posts the popup dismissal as a separate task.
 */
package app.trade.ui;

import android.view.View;

import com.quavenor.dto.ToastEntity;
import com.quavenor.view.LocalToast;

import toast.ToastCallback;

public final class ToastHideTask implements Runnable {
    public final LocalToast toast;
    public final ToastCallback callback;
    public final boolean success;

    public ToastHideTask(LocalToast toast, boolean success, ToastCallback callback) {
        this.toast = toast;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = LocalToast.DURATION;
        LocalToast toast = this.toast;
        toast.setVisibility(View.GONE);
        ToastEntity message = toast.model.entity;
        if (message.getListener() != null) {
            // Success is reported as 1 and failure as 0.
            message.getListener().onToastHidden(success ? 1 : 0);
        }
        // Posting defers the dismissal to a later pass of the view's message queue, after the
        // visibility change.
        toast.post(new ToastDismissTask(toast, callback));
    }
}

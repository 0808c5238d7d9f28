/*
 * Finishes a toast by stopping its animation and dismissing its popup, then notifies the optional
 * callback; ToastHideTask posts this task after hiding the view.
 */
package app.trade.ui;

import com.quavenor.view.LocalToast;

import toast.ToastCallback;

public final class ToastDismissTask implements Runnable {
    public final LocalToast toast;
    public final ToastCallback callback;

    public ToastDismissTask(LocalToast toast, ToastCallback callback) {
        this.toast = toast;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = LocalToast.DURATION;
        LocalToast toast = this.toast;
        toast.clearAnimation();
        toast.popup.dismiss();
        ToastCallback callback = this.callback;
        // A null callback means no caller is waiting to hear about the dismissal.
        if (callback != null) {
            callback.onDismissed();
        }
    }
}

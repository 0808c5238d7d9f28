/*
 * A Runnable that uses kind to pick an action on target. Kind 0 passes target to CameraXManager.a,
 * and any other kind calls perform on target as a PopupLiveDataObserver.Action.
 */
package app.dispatch5;

import com.jumio.camerax.CameraXManager;

import popup.PopupLiveDataObserver;

public final class CameraTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CameraTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CameraXManager.a((CameraXManager) target);
                return;
            default:
                ((PopupLiveDataObserver.Action) target).perform();
                return;
        }
    }
}

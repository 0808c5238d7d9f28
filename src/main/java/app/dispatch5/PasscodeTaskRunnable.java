/*
 * A Runnable that uses kind to pick an action on target. Kind 0 passes target to CameraXManager.d,
 * and any other kind casts target to PasscodeFragment and calls performDelayedAction, so target's
 * type must match kind.
 */
package app.dispatch5;

import com.quavenor.security.passcode.PasscodeFragment;
import com.jumio.camerax.CameraXManager;

public final class PasscodeTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PasscodeTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CameraXManager.d((CameraXManager)this.target);
                return;
            default:
                ((PasscodeFragment) target).performDelayedAction();
                return;
        }
    }
}

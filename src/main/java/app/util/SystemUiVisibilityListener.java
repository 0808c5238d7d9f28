/*
 * Reacts to system UI visibility changes for a SystemUiController. The first change stops its
 * attach polling. After that, each change starts or stops a 2-second loop of the detach runnable,
 * depending on bit 4 of the flags.
 */
package app.util;

import android.view.View;

import app.logging.Logger2;
import app.util.KeyboardUtils.SystemUiController;

import java.util.HashMap;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final SystemUiController controller;

    public SystemUiVisibilityListener(SystemUiController controller) {
        this.controller =controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        SystemUiController controller =this.controller;
        Logger2.log("setOnSystemUiVisibilityChangeListener = " + flags);

        // Only the first change cancels the attach loop; uiHandled then stays true until the
        // controller's detach resets it.
        if (!controller.uiHandled) {
            controller.scheduler.cancel(controller.attach);
            controller.uiHandled = true;
        }
        if ((flags & 4) == 0) {
            CallbackRegistry2 scheduler = controller.scheduler;

            Runnable runnable = controller.detach;

            HashMap cancel = scheduler.cancel;

            // Cancelling any pending loop first ensures only one runs. The new loop first runs
            // 2000 ms later and then every 2000 ms.
            scheduler.cancel(runnable);
            Runnable repeating = new RepeatingRunnable(scheduler, runnable);
            cancel.put(runnable, repeating);
            scheduler.handler.postDelayed(repeating, 2000L);

            // Set on this path so the looping runnable reapplies the flags. It is cleared on the
            // other path, so a run already in flight does nothing.
            controller.immersiveMode = true;
        } else {
            controller.scheduler.cancel(controller.detach);
            controller.immersiveMode = false;
        }
    }
}

/*
 * Runnable whose kind picks the work. With 0 it reapplies fixed system UI flags to a
 * SystemUiController's view. Any other value notifies a CameraStateRegistry open-available
 * listener.
 */
package app.util;

import android.view.View;

import androidx.camera.core.impl.CameraStateRegistry;

public final class RunnableDispatcher implements Runnable {
    /**
     * Must match the class of target, because run casts target by kind.
     */
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
               final KeyboardUtils.SystemUiController controller = (KeyboardUtils.SystemUiController)this.target;
              final  View view = controller.viewRef.get();
                // Does nothing while immersiveMode is off or once the view has been
                // garbage-collected.
                if (controller.immersiveMode && view != null) {
                    view.setSystemUiVisibility(5894);
                }

                return;
            }
            default: {
                ((CameraStateRegistry.OnOpenAvailableListener)this.target).onOpenAvailable();
                return;
            }
        }
    }
}

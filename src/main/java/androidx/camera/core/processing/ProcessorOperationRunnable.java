/*
 * Runnable that carries a kind code and two objects and makes one call when run. Kind 0 casts them
 * to SurfaceProcessorWithExecutor and SurfaceRequest for SurfaceProcessorWithExecutor.b. Every
 * other kind casts them to DefaultSpecialEffectsController and SpecialEffectsController.Operation
 * for DefaultSpecialEffectsController.c.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;

public final class ProcessorOperationRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object request;

    public ProcessorOperationRunnable(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.owner, (SurfaceRequest) this.request);
                break;
            default:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.owner, (SpecialEffectsController.Operation) this.request);
                break;
        }
    }
}

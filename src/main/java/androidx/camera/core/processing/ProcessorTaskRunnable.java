/*
 * Runnable holding a kind code and three objects. Kind 0 calls SurfaceProcessorNode.a with them
 * cast to SurfaceProcessorNode, SurfaceEdge and Map.Entry. Any other kind calls h.a with them cast
 * to h, Intent and TaskCompletionSource.
 */
package androidx.camera.core.processing;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.h;

import java.util.Map;

public final class ProcessorTaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object callback;

    /**
     * Kind is the third argument, between input and callback, not the first.
     */
    public ProcessorTaskRunnable(Object owner, Object input, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.owner, (SurfaceEdge) this.input, (Map.Entry) this.callback);
                break;
            default:
                h.a((h) this.owner, (Intent) this.input, (TaskCompletionSource) this.callback);
                break;
        }
    }
}

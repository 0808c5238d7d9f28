/*
 * Runnable storing a kind code and three objects for one deferred call. Kind 0 casts them to
 * Recorder, SurfaceRequest and Timebase and calls Recorder.d. Any other kind casts them to
 * Processor, ListenableFuture and WorkerWrapper and calls Processor.c. The processor field thus
 * holds a SurfaceRequest or a ListenableFuture.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import com.google.common.util.concurrent.ListenableFuture;

public final class RecorderProcessorRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object processor;
    public final Object timebase;

    public RecorderProcessorRunnable(Object owner, Object processor, int kind, Object timebase) {
        this.kind = kind;
        this.owner = owner;
        this.processor = processor;
        this.timebase = timebase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Recorder.d((Recorder) this.owner, (SurfaceRequest) this.processor, (Timebase) this.timebase);
                break;
            default:
                Processor.c((Processor) this.owner, (ListenableFuture) this.processor, (WorkerWrapper) this.timebase);
                break;
        }
    }
}

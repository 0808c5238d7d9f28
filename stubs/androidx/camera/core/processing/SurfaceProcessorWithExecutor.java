// Stand-in for androidx.camera.core.processing.SurfaceProcessorWithExecutor (CameraX), written from the
// app's calls. There is no surface processor here: an output is closed and an input request declined.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

public class SurfaceProcessorWithExecutor {
    public static void a(SurfaceProcessorWithExecutor processor, SurfaceOutput output) {
        output.close();
    }

    public static void b(SurfaceProcessorWithExecutor processor, SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}

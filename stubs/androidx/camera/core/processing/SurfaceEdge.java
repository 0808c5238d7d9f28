// Stand-in for androidx.camera.core.processing.SurfaceEdge (CameraX), written from the app's calls: a
// surface between two nodes of the processing graph, closed when done with.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

public class SurfaceEdge {
    private boolean mClosed;
    SurfaceRequest.TransformationInfo mTransformationInfo;

    /** Closes the edge. */
    public static void c(SurfaceEdge edge) {
        synchronized (edge) {
            edge.mClosed = true;
        }
    }

    /** Closes the edge; its surface is given up. */
    public static void e(SurfaceEdge edge) {
        c(edge);
    }
}

// Stand-in for androidx.camera.core.processing.SurfaceProcessorNode (CameraX), written from the app's
// calls: the node of the processing graph that a surface processor runs in. There is no camera here,
// so no output surface is made: an output edge is closed.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

public class SurfaceProcessorNode {
    public static void a(SurfaceProcessorNode node, SurfaceEdge input, Map.Entry<?, ?> output) {
        if (output.getValue() instanceof SurfaceEdge) SurfaceEdge.c((SurfaceEdge) output.getValue());
    }

    /** Gives the new rotation information to the output edges of the map. */
    public static void b(Map<?, ?> outputs, SurfaceRequest.TransformationInfo info) {
        for (Object edge : outputs.values()) {
            if (edge instanceof SurfaceEdge) ((SurfaceEdge) edge).mTransformationInfo = info;
        }
    }
}

// Stand-in for androidx.camera.video.VideoOutput (CameraX), written from the app's calls: where a
// video's frames go; it is asked for a surface.
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public interface VideoOutput {
    void onSurfaceRequested(SurfaceRequest request);
}

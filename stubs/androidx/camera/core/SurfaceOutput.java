// Stand-in for androidx.camera.core.SurfaceOutput (CameraX), written from the app's calls: a surface
// that a processor draws into, closed when done with.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}

// Stand-in for androidx.camera.core.ImageProxy (CameraX), written from the app's calls: an image from a
// camera, closed when done with.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}

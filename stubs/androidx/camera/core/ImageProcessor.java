// Stand-in for androidx.camera.core.ImageProcessor (CameraX), written from the app's calls:
// processes a captured image; a Request carries the image.
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {
    }
}

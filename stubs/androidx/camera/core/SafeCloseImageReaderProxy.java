// Stand-in for androidx.camera.core.SafeCloseImageReaderProxy (CameraX), written from the app's
// calls: an image reader that closes once its images are closed.
package androidx.camera.core;

public final class SafeCloseImageReaderProxy {
    private boolean mClosed;

    public void safeClose() {
        synchronized (this) {
            mClosed = true;
        }
    }
}

// Stand-in for androidx.camera.core.impl.CameraStateRegistry (CameraX), written from the app's
// calls: tells listeners when a camera may be opened.
package androidx.camera.core.impl;

public final class CameraStateRegistry {
    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }
}

// Stand-in for androidx.camera.view.RotationProvider (CameraX), written from the app's calls: tells
// listeners of the device's rotation.
package androidx.camera.view;

public final class RotationProvider {
    public interface Listener {
        void onRotationChanged(int rotation);
    }
}

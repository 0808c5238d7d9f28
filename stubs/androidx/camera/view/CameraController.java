// Stand-in for androidx.camera.view.CameraController (CameraX), written from the app's calls: the
// short-named static methods of a shrunk build, which keep the camera chosen and the target rotation.
package androidx.camera.view;

import androidx.camera.core.CameraSelector;

public class CameraController {
    private int mTargetRotation;
    private CameraSelector mCameraSelector;

    public static void b(CameraController controller, int rotation) {
        controller.mTargetRotation = rotation;
    }

    public static void d(CameraController controller, CameraSelector selector) {
        controller.mCameraSelector = selector;
    }
}

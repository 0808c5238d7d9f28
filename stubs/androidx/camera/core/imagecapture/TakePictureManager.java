// Stand-in for androidx.camera.core.imagecapture.TakePictureManager (CameraX), written from the app's
// calls: runs picture requests one after another. There is no camera here, so none is issued.
package androidx.camera.core.imagecapture;

public final class TakePictureManager {
    public void issueNextRequest() {
    }
}

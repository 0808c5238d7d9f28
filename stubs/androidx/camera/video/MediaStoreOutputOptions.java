// Stand-in for androidx.camera.video.MediaStoreOutputOptions (CameraX), written from the app's calls:
// where in the MediaStore a recording goes.
package androidx.camera.video;

public final class MediaStoreOutputOptions {
}

// Stand-in for androidx.camera.core.CameraSelector (CameraX), written from the app's calls: which
// camera to use.
package androidx.camera.core;

public final class CameraSelector {
}

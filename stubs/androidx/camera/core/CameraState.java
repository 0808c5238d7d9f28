// Stand-in for androidx.camera.core.CameraState (CameraX), written from the app's calls: the state of
// a camera.
package androidx.camera.core;

public final class CameraState {
}

// Stand-in for androidx.camera.core.SurfaceRequest (CameraX), written from the app's calls: a camera's
// request for a surface to draw into, and the rotation information that goes with it.
package androidx.camera.core;

public final class SurfaceRequest {
    private boolean mWillNotProvide;

    /** Declines the request; true the first time. */
    public boolean willNotProvideSurface() {
        synchronized (this) {
            if (mWillNotProvide) return false;
            mWillNotProvide = true;
            return true;
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    public static final class TransformationInfo {
    }
}

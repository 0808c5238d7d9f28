/*
 * VideoOutput that declines every surface request by calling willNotProvideSurface.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class NoSurfaceVideoOutput implements VideoOutput {

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}

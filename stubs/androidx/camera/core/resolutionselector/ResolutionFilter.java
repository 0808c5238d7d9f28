// Stand-in for androidx.camera.core.resolutionselector.ResolutionFilter (CameraX), written from the app's
// calls: picks the output sizes a camera use case may use.
package androidx.camera.core.resolutionselector;

import android.util.Size;

import java.util.List;

public interface ResolutionFilter {
    List<Size> filter(List<Size> supportedSizes, int rotationDegrees);
}

// Stand-in for androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider (CameraX),
// written from the app's calls: gives a camera characteristic by key.
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraCharacteristicsProvider {
    <T> T get(CameraCharacteristics.Key<T> key);
}

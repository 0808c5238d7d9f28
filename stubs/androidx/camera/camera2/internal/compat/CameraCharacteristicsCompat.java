// Stand-in for androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat (CameraX), written from
// the app's calls: a camera's characteristics. There is no camera here: with none given, every key
// reads null.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    private final CameraCharacteristics mCharacteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        mCharacteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return mCharacteristics == null ? null : mCharacteristics.get(key);
    }
}

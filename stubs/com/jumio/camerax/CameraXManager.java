// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.camerax;

import com.jumio.commons.camera.Size;
import java.util.List;

public class CameraXManager {
    public static void a(CameraXManager self) {
    }

    /** Picks preview sizes for the wanted size; here every offered size is kept. */
    public static List<android.util.Size> b(Size wanted, List<android.util.Size> sizes, int rotationDegrees) {
        return sizes;
    }

    public static void c(CameraXManager self, Object cameraState) {
    }

    public static void d(CameraXManager self) {
    }

    /** Picks analysis sizes; here every offered size is kept. */
    public static List<android.util.Size> e(CameraXManager self, List<android.util.Size> sizes, int rotationDegrees) {
        return sizes;
    }
}

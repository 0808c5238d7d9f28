// Stand-in for androidx.camera.core.ImageAnalysis (CameraX), written from the app's calls: the
// analysis use case, its Analyzer, and short-named static methods of a shrunk build.
package androidx.camera.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** Hands an image to the analyzer. */
    public static void b(Analyzer analyzer, ImageProxy image) {
        analyzer.analyze(image);
    }

    /** The sizes no larger than target (all of them when there is no target or none is). */
    public static List<Size> d(Size target, List<Size> sizes, int rotationDegrees) {
        if (target == null) return sizes;
        long area = (long) target.getWidth() * target.getHeight();
        List<Size> fit = new ArrayList<>();
        for (Size size : sizes) {
            if ((long) size.getWidth() * size.getHeight() <= area) fit.add(size);
        }
        return fit.isEmpty() ? sizes : fit;
    }
}

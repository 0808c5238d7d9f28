/*
 * Builds a Path for a circle of outerRadius with a smaller circle removed from it. A new Path is
 * built on every invoke().
 */
package app.chat.ui;

import android.graphics.Path;

import kotlin.jvm.functions.Function0;

public final class CircleCutoutPathFactory implements Function0 {
    public final float outerRadius;
    public final float centerX;
    public final float centerY;
    public final float innerRadius;

    public CircleCutoutPathFactory(float outerRadius, float centerX, float centerY, float innerRadius) {
        this.outerRadius = outerRadius;
        this.centerX = centerX;
        this.centerY = centerY;
        this.innerRadius = innerRadius;
    }

    @Override
    public final Object invoke() {
        Path outerPath = new Path();
        Path innerPath = new Path();
        Path.Direction direction = Path.Direction.CW;
        innerPath.addCircle(this.centerX, this.centerY, this.innerRadius, direction);
        float outerRadius = this.outerRadius;
        // The outer circle is centred at (outerRadius, outerRadius), not at (centerX, centerY).
        // For example, radius 20 covers 0 to 40 on both axes, and an inner circle of radius 6 at
        // (34, 34) cuts a hole near its lower right.
        outerPath.addCircle(outerRadius, outerRadius, outerRadius, direction);
        outerPath.op(innerPath, Path.Op.DIFFERENCE);
        return outerPath;
    }
}

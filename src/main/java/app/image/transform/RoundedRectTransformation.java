package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso image transformation — rounds all corners of a bitmap with a radius.
 *
 * <p>Creates a new rounded-rect bitmap based on a BitmapShader drawn into a Canvas.
 */
public final class RoundedRectTransformation implements Transformation {

    public final int radius;
    /**
     * Not used by transform; each call draws with its own bounds sized to the source.
     */
    public final RectF bounds = new RectF();

    public RoundedRectTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(Bitmap src) {
        final int w = src.getWidth();
        final int h = src.getHeight();

        final RectF bounds = new RectF(0, 0, w, h);
        // Output keeps the source size and config; pixels outside the rounded rect are left
        // unpainted.
        Bitmap dst = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // Picasso expects the source recycled when a different bitmap is returned; src must not be
        // used after this.
        src.recycle();
        return dst;
    }

    @Override
    public final String key() {
        return "rounded-rect(radius=" + radius + ")";
    }
}

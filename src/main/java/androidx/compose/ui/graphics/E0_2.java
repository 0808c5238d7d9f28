/*
 * Sets the source value on a ContentInfo builder, passing the int through unchanged.
 */
package androidx.compose.ui.graphics;

import android.view.ContentInfo;

public final class E0_2 {
    public static void b(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}

// Stand-in for androidx.core:core's ResourcesCompat (not served here).
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

/** Resource helpers that work the same on each API level. */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /** The font resource [id]; throws Resources.NotFoundException when there is none. */
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}

// Stand-in for androidx.constraintlayout.widget.Barrier (AndroidX ConstraintLayout), written from the
// app's calls: an invisible helper view of a ConstraintLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    public Barrier(Context context) {
        this(context, null);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }
}

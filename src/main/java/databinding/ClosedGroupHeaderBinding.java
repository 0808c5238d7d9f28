/*
 * Binds an inflated closed_group_header layout to its FrameLayout root alone, with no child views.
 * Since there is nothing to look up, bind cannot report a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of closed_group_header.xml: its root and the child views that its users read.
 */
public final class ClosedGroupHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ClosedGroupHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the inflated root; attaching then
        // goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.closed_group_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedGroupHeaderBinding bind(@NonNull View view) {
        {
            // The cast is the only check: a view that is not a FrameLayout causes a
            // ClassCastException.
            return new ClosedGroupHeaderBinding((FrameLayout) view);
        }
    }
}

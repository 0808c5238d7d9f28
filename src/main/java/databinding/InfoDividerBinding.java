/*
 * Wraps a divider layout whose only referenced view is its LinearLayout root. inflate builds it
 * and bind only casts, so no child lookup can fail here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of info_divider.xml: its root and the child views that its users read.
 */
public final class InfoDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public InfoDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attachment happens through
        // addView when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.info_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoDividerBinding bind(@NonNull View view) {
        {
            // The cast throws ClassCastException when the given view is not a LinearLayout; this
            // is the only check this bind makes.
            return new InfoDividerBinding((LinearLayout) view);
        }
    }
}

/*
 * Holds only the ConstraintLayout root of the option summary layout. The inflate overloads create
 * it from R.layout.option_summary, attaching to parent only if asked, and bind wraps an existing
 * view by casting it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of option_summary.xml: its root and the child views that its users read.
 */
public final class OptionSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public OptionSummaryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; parent only shapes layout parameters, and attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.option_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionSummaryBinding bind(@NonNull View view) {
        {
            // Succeeds for any ConstraintLayout root, since no children are looked up; other roots
            // throw ClassCastException.
            return new OptionSummaryBinding((ConstraintLayout) view);
        }
    }
}

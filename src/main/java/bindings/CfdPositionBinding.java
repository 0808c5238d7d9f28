/*
 * Wraps cfd_position.xml's ConstraintLayout root as a ViewDataBinding with no child views, so bind
 * has no lookup that can fail. Both inflate overloads finish in bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.quavenor.R;

/**
 * View binding of cfd_position.xml: its root and the child views that its users read.
 */
public class CfdPositionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CfdPositionBinding(@NonNull ConstraintLayout rootView) {
        // A null binding component and zero local fields leave the base class nothing to observe.
        super(null, rootView, 0);
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfdPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfdPositionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attachToParent decides whether it is
        // added.
        View root = inflater.inflate(R.layout.cfd_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfdPositionBinding bind(@NonNull View view) {
        {
            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new CfdPositionBinding((ConstraintLayout) view);
        }
    }
}

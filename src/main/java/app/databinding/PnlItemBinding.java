/*
 * Holds the views of the pnl_item layout. inflate builds the layout and hands its root to bind,
 * which looks up the two text children by id and wraps them with the root in a binding. A missing
 * child ends in a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of pnl_item.xml: its root and the child views that its users read.
 */
public class PnlItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public PnlItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PnlItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PnlItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: with true, inflate would return parent rather than the
        // layout's own root, and bind would search the wrong view. The parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.pnl_item, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PnlItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break found;
            }
            id = R.id.valueView;
            TextView valueView = ViewBindings.findChildViewById(view, id);
            if (valueView == null) {
                break found;
            }
            return new PnlItemBinding((ConstraintLayout) view, titleView, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

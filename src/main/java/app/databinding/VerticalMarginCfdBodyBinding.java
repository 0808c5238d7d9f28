/*
 * Binds the vertical_margin_cfd_body layout, a LinearLayout root with four children that are each
 * bound as an InfoValueBinding: open date, swap, leverage and position id. inflate builds the
 * layout. bind finds each child view by id and then passes it to InfoValueBinding.bind. A child
 * that is not found stops bind with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of vertical_margin_cfd_body.xml: its root and the child views that its users read.
 */
public class VerticalMarginCfdBodyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InfoValueBinding openDate;

    @NonNull
    public final InfoValueBinding swap;

    @NonNull
    public final InfoValueBinding leverage;

    @NonNull
    public final InfoValueBinding positionId;

    public VerticalMarginCfdBodyBinding(@NonNull LinearLayout rootView, @NonNull InfoValueBinding openDate, @NonNull InfoValueBinding swap, @NonNull InfoValueBinding leverage, @NonNull InfoValueBinding positionId) {
        this.rootView = rootView;
        this.openDate = openDate;
        this.swap = swap;
        this.leverage = leverage;
        this.positionId = positionId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns this layout's root and not parent.
        View root = inflater.inflate(R.layout.vertical_margin_cfd_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalMarginCfdBodyBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each child is found and null-checked before it goes to InfoValueBinding.bind, so a
        // missing child view is reported here under its own id. Each nested binding is made before
        // the next lookup, so openDate is bound before swap is searched.
        found: {
            id = R.id.openDate;
            View openDateView = ViewBindings.findChildViewById(view, id);
            if (openDateView == null) {
                break found;
            }
            InfoValueBinding openDate = InfoValueBinding.bind(openDateView);
            id = R.id.swap;
            View swapView = ViewBindings.findChildViewById(view, id);
            if (swapView == null) {
                break found;
            }
            InfoValueBinding swap = InfoValueBinding.bind(swapView);
            id = R.id.leverage;
            View leverageView = ViewBindings.findChildViewById(view, id);
            if (leverageView == null) {
                break found;
            }
            InfoValueBinding leverage = InfoValueBinding.bind(leverageView);
            id = R.id.positionId;
            View positionIdView = ViewBindings.findChildViewById(view, id);
            if (positionIdView == null) {
                break found;
            }
            InfoValueBinding positionId = InfoValueBinding.bind(positionIdView);
            // The four nested bindings are built from views found under this root; the cast needs
            // the root to be a LinearLayout, or it throws ClassCastException.
            return new VerticalMarginCfdBodyBinding((LinearLayout) view, openDate, swap, leverage, positionId);
        }
        // Example: openDate and swap are found but leverage is absent, so id holds R.id.leverage
        // here and positionId is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

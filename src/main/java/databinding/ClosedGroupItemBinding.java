/*
 * Wraps an inflated closed_group_item layout in a binding whose fields hold its ConstraintLayout
 * root, four TextViews, an asset icon and a direction ImageView. Unlike bindings that look up
 * through findChildViewById and throw on a missing child, bind here passes the results of
 * findViewById straight to the constructor. The inflate overloads produce the root and call bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of closed_group_item.xml: its root and the child views that its users read.
 */
public final class ClosedGroupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView assetIcon;

    @NonNull
    public final TextView assetName;

    @NonNull
    public final TextView assetInfo;

    @NonNull
    public final ImageView direction;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView value2;

    /**
     * Stores the arguments as given; nothing here or in bind checks them for null.
     */
    public ClosedGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull ImageView assetIcon, @NonNull TextView assetName, @NonNull TextView assetInfo, @NonNull ImageView direction, @NonNull TextView value, @NonNull TextView value2) {
        this.rootView = rootView;
        this.date = date;
        this.assetIcon = assetIcon;
        this.assetName = assetName;
        this.assetInfo = assetInfo;
        this.direction = direction;
        this.value = value;
        this.value2 = value2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedGroupItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that inflate returns the root for bind; when attachToParent is
        // true it is added afterwards, and a null parent makes addView throw.
        View root = inflater.inflate(R.layout.closed_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedGroupItemBinding bind(@NonNull View view) {
        {
            // View.findViewById also matches the root itself and returns null for an id it can't
            // find, and with no check or error here, any field may receive that null. The only
            // failure is a ClassCastException when the bound view is not a ConstraintLayout.
            return new ClosedGroupItemBinding((ConstraintLayout) view, view.findViewById(R.id.date), view.findViewById(R.id.assetIcon), view.findViewById(R.id.assetName), view.findViewById(R.id.assetInfo), view.findViewById(R.id.direction), view.findViewById(R.id.value), view.findViewById(R.id.value2));
        }
    }
}

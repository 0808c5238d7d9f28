/*
 * Binds the withdraw_method_item layout: a ConstraintLayout root with six required children,
 * namely a container view, an icon, the method's name, limit and time texts, and an unlink icon.
 * inflate builds the layout without attaching it, attaches it by hand if asked, and passes the
 * root to bind. bind looks the children up in the order of the constructor's parameters and stops
 * at the first one missing. It then throws a NullPointerException with that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of withdraw_method_item.xml: its root and the child views that its users read.
 */
public final class WithdrawMethodItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View withdrawMethodContainer;

    @NonNull
    public final ImageView withdrawMethodIcon;

    @NonNull
    public final TextView withdrawMethodName;

    @NonNull
    public final TextView withdrawMethodLimit;

    @NonNull
    public final TextView withdrawMethodTime;

    @NonNull
    public final ImageView withdrawMethodUnlinkIcon;

    public WithdrawMethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull View withdrawMethodContainer, @NonNull ImageView withdrawMethodIcon, @NonNull TextView withdrawMethodName, @NonNull TextView withdrawMethodLimit, @NonNull TextView withdrawMethodTime, @NonNull ImageView withdrawMethodUnlinkIcon) {
        this.rootView = rootView;
        this.withdrawMethodContainer = withdrawMethodContainer;
        this.withdrawMethodIcon = withdrawMethodIcon;
        this.withdrawMethodName = withdrawMethodName;
        this.withdrawMethodLimit = withdrawMethodLimit;
        this.withdrawMethodTime = withdrawMethodTime;
        this.withdrawMethodUnlinkIcon = withdrawMethodUnlinkIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one and is added to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawMethodItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return parent, so the binding would be built on the
        // wrong view. false keeps the root and still uses parent for layout params.
        View root = inflater.inflate(R.layout.withdraw_method_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawMethodItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Every failed lookup leaves id set to the child just searched. Example: container, icon
        // and name are found but limit is absent. The break leaves id as R.id.withdrawMethodLimit,
        // time and unlink icon are never searched, and the message names the limit.
        found: {
            id = R.id.withdrawMethodContainer;
            View withdrawMethodContainer = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodContainer == null) {
                break found;
            }
            id = R.id.withdrawMethodIcon;
            ImageView withdrawMethodIcon = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodIcon == null) {
                break found;
            }
            id = R.id.withdrawMethodName;
            TextView withdrawMethodName = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodName == null) {
                break found;
            }
            id = R.id.withdrawMethodLimit;
            TextView withdrawMethodLimit = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodLimit == null) {
                break found;
            }
            id = R.id.withdrawMethodTime;
            TextView withdrawMethodTime = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodTime == null) {
                break found;
            }
            id = R.id.withdrawMethodUnlinkIcon;
            ImageView withdrawMethodUnlinkIcon = ViewBindings.findChildViewById(view, id);
            if (withdrawMethodUnlinkIcon == null) {
                break found;
            }
            // Reached only when all six lookups returned a view; a root that is not a
            // ConstraintLayout fails the cast with ClassCastException.
            return new WithdrawMethodItemBinding((ConstraintLayout) view, withdrawMethodContainer, withdrawMethodIcon, withdrawMethodName, withdrawMethodLimit, withdrawMethodTime, withdrawMethodUnlinkIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the deposit description layout: a FrameLayout root with one text view. Both inflate
 * overloads end in bind, which checks for the text view and casts the root.
 */
package deposit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of deposit_description.xml: its root and the child views that its users read.
 */
public final class DepositDescriptionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView descriptionText;

    public DepositDescriptionBinding(@NonNull FrameLayout rootView, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout_ attributes have no parent
        // to build LayoutParams from, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositDescriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this root, not parent. Adding it by hand
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.deposit_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositDescriptionBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break found;
            }
            // A root of a type other than FrameLayout throws a ClassCastException here.
            return new DepositDescriptionBinding((FrameLayout) view, descriptionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

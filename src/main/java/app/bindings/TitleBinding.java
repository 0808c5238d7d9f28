/*
 * Binds the title layout to its ConstraintLayout root and its single titleView. Both inflate
 * overloads end in bind, which throws naming titleView's id if that child is missing.
 */
package app.bindings;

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
 * View binding of title.xml: its root and the child views that its users read.
 */
public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind then casts.
        // The manual addView afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.titleView;
            // findChildViewById searches below the root; a null result breaks out to the throw
            // with id still set to titleView.
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break found;
            }
            // A root of any class other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new TitleBinding((ConstraintLayout) view, titleView);
        }
        // There is only one lookup, so when this line runs the message names titleView's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds a root LinearLayout and its valueView TextView. inflate builds the layout and passes the
 * root to bind. bind throws a NullPointerException with valueView's resource name when that child
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of info_value.xml: its root and the child views that its users read.
 */
public final class InfoValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView valueView;

    public InfoValueBinding(@NonNull LinearLayout rootView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoValueBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoValueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root is never attached here, even when parent is given; attaching happens
        // only below.
        View root = inflater.inflate(R.layout.info_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoValueBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.valueView;
            // The only lookup; failing it breaks to the throw with id on valueView.
            TextView valueView = ViewBindings.findChildViewById(view, id);
            if (valueView == null) {
                break found;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new InfoValueBinding((LinearLayout) view, valueView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

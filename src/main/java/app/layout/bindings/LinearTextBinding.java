/*
 * Binds a layout with a LinearLayout root to typed fields for an inner content layout and a text
 * view. The static bind looks up each child by resource ID in order and builds the binding only
 * when every view is found. Otherwise it throws, naming the first missing view.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavenor.R;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView messageView;

    public LinearTextBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout contentLayout,
                             @NonNull TextView messageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {
        // id tracks the view currently being looked up, so the exception names exactly the one
        // that was missing.
        int id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (contentLayout != null) {
            id = R.id.labelView;
            TextView messageView = ViewBindings.findChildViewById(view, R.id.labelView);
            if (messageView != null) {
                // The root is cast, so bind must receive the layout's root LinearLayout or it
                // throws ClassCastException.
                return new LinearTextBinding((LinearLayout) view, contentLayout, messageView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}

/*
 * Wraps the confirmation layout's FrameLayout root and its one required ScrollView. inflate builds
 * the tree from R.layout.confirmation unattached, attaches it only on request, and passes the root
 * to bind. bind finds the ScrollView inside the root or throws, naming its id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of confirmation.xml: its root and the child views that its users read.
 */
public final class ConfirmationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    public ConfirmationBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only lends layout parameters; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A single lookup: a missing scrollView breaks to the throw, which names R.id.scrollView
        // by its resource name.
        found: {
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break found;
            }
            // The root is cast after the child is found, so a root of another type fails with
            // ClassCastException instead.
            return new ConfirmationBinding((FrameLayout) view, scrollView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

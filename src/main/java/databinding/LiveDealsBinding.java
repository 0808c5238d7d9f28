/*
 * Binds a live deals layout: a FrameLayout root and a no-deals view referenced only as View.
 * inflate creates the tree, and bind resolves that single child, throwing if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of live_deals.xml: its root and the child views that its users read.
 */
public final class LiveDealsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as plain View, so only View members such as visibility are reachable without a cast.
     */
    @NonNull
    public final View noDealsText;

    public LiveDealsBinding(@NonNull FrameLayout rootView, @NonNull View noDealsText) {
        this.rootView = rootView;
        this.noDealsText = noDealsText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDealsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps attachment under the flag's control; a
        // null parent with true fails at addView.
        View root = inflater.inflate(R.layout.live_deals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDealsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.noDealsText;
            View noDealsText = ViewBindings.findChildViewById(view, id);
            if (noDealsText == null) {
                break found;
            }
            // Reached only when the child was found; the cast requires a FrameLayout root.
            return new LiveDealsBinding((FrameLayout) view, noDealsText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

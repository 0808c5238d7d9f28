/*
 * Binds an expiration chooser: a FrameLayout root containing a popup view and a RecyclerView. The
 * inflate overloads end in bind, which finds both children in order and throws at the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_expiration_chooser.xml: its root and the child views that its users read.
 */
public final class MarginExpirationChooserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View popup;

    @NonNull
    public final RecyclerView expirationRecycler;

    public MarginExpirationChooserBinding(@NonNull FrameLayout rootView, @NonNull View popup, @NonNull RecyclerView expirationRecycler) {
        this.rootView = rootView;
        this.popup = popup;
        this.expirationRecycler = expirationRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginExpirationChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginExpirationChooserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate uses the parent for layout params only. addView below attaches the
        // root when asked and fails with NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.margin_expiration_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginExpirationChooserBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // popup is looked up before expirationRecycler, so a layout lacking both reports popup.
        // The recycler is searched only once popup has been found.
        found: {
            id = R.id.popup;
            View popup = ViewBindings.findChildViewById(view, id);
            if (popup == null) {
                break found;
            }
            id = R.id.expirationRecycler;
            RecyclerView expirationRecycler = ViewBindings.findChildViewById(view, id);
            if (expirationRecycler == null) {
                break found;
            }
            // The FrameLayout cast throws ClassCastException when the given root has another type.
            return new MarginExpirationChooserBinding((FrameLayout) view, popup, expirationRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

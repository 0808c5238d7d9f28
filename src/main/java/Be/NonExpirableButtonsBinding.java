/*
 * Binds the call and put buttons layout: inflate reads non_expirable_buttons, attaches it to the
 * parent if asked, and hands its root to bind. bind looks up the two button containers and their
 * two titles by id and wraps them with the root in one binding. Callers then reach each child
 * through the final fields, which keep the same views for the binding's life.
 */
package Be;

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
 * View binding of non_expirable_buttons.xml: its root and the child views that its users read.
 */
public final class NonExpirableButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnCall;

    @NonNull
    public final ConstraintLayout btnPut;

    @NonNull
    public final TextView callButtonTitle;

    @NonNull
    public final TextView putButtonTitle;

    /**
     * Takes views already found; only bind checks that they exist, so calling this directly skips
     * those checks.
     */
    public NonExpirableButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnCall, @NonNull ConstraintLayout btnPut, @NonNull TextView callButtonTitle, @NonNull TextView putButtonTitle) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnPut = btnPut;
        this.callButtonTitle = callButtonTitle;
        this.putButtonTitle = putButtonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NonExpirableButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NonExpirableButtonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; attaching is done by hand afterwards, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.non_expirable_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NonExpirableButtonsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A child not found breaks out with id still set to it, so the error names the first
        // missing child; e.g. if btnCall is found and btnPut is not, the message ends with
        // btnPut's full resource name.
        found: {
            id = R.id.btnCall;
            ConstraintLayout btnCall = ViewBindings.findChildViewById(view, id);
            if (btnCall == null) {
                break found;
            }
            id = R.id.btnPut;
            ConstraintLayout btnPut = ViewBindings.findChildViewById(view, id);
            if (btnPut == null) {
                break found;
            }
            id = R.id.callButtonTitle;
            TextView callButtonTitle = ViewBindings.findChildViewById(view, id);
            if (callButtonTitle == null) {
                break found;
            }
            id = R.id.putButtonTitle;
            TextView putButtonTitle = ViewBindings.findChildViewById(view, id);
            if (putButtonTitle == null) {
                break found;
            }
            // The cast expects the given view to be the layout's ConstraintLayout root.
            return new NonExpirableButtonsBinding((ConstraintLayout) view, btnCall, btnPut, callButtonTitle, putButtonTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

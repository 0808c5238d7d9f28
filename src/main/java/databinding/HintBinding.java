/*
 * Binds hint.xml's ConstraintLayout root to its text and close button. The binding is made by
 * inflating the layout or by binding an existing view. bind looks up hintText, then hintCloseBtn,
 * and throws naming the first one missing.
 */
package databinding;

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
 * View binding of hint.xml: its root and the child views that its users read.
 */
public final class HintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View hintCloseBtn;

    public HintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintText, @NonNull View hintCloseBtn) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.hintCloseBtn = hintCloseBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the hint view itself, since with true the inflater would return the
        // parent.
        View root = inflater.inflate(R.layout.hint, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.hintText;
            // hintText is cast to TextView at this assignment, so a child with this id of another
            // type throws ClassCastException rather than the missing-view error.
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break found;
            }
            // This runs only after hintText is found. With both children missing, the message
            // therefore names hintText.
            id = R.id.hintCloseBtn;
            View hintCloseBtn = ViewBindings.findChildViewById(view, id);
            if (hintCloseBtn == null) {
                break found;
            }
            // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
            return new HintBinding((ConstraintLayout) view, hintText, hintCloseBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

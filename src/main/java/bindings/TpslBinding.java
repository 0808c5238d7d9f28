/*
 * Wraps the TP/SL layout: a ConstraintLayout root, its switch, and an included input bound as a
 * nested TpslInputBinding. inflate builds it from R.layout.tpsl and passes the root to bind. bind
 * finds the switch, then the content view, and binds the nested binding from that content view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import Be.TpslInputBinding;
import com.quavenor.R;

/**
 * View binding of tpsl.xml: its root, its switch and the input included under the id content.
 */
public final class TpslBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Switch tpslSwitch;

    /**
     * A nested binding rather than a plain view: its own fields sit under the view found at
     * R.id.content.
     */
    @NonNull
    public final TpslInputBinding content;

    public TpslBinding(@NonNull ConstraintLayout rootView, @NonNull Switch tpslSwitch, @NonNull TpslInputBinding content) {
        this.rootView = rootView;
        this.tpslSwitch = tpslSwitch;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpslBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpslBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tpsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpslBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.tpslSwitch;
            Switch tpslSwitch = ViewBindings.findChildViewById(view, id);
            if (tpslSwitch == null) {
                break found;
            }
            id = R.id.content;
            // content is found as a plain View, since its children are bound by
            // TpslInputBinding.bind and not here.
            View content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break found;
            }
            // The nested bind runs only after both ids were found; the root cast comes first in
            // argument order and throws ClassCastException for a non-ConstraintLayout root.
            return new TpslBinding((ConstraintLayout) view, tpslSwitch, TpslInputBinding.bind(content));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

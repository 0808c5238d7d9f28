/*
 * Binds the vertical TP/SL block: inflate inflates vertical_tpsl and passes its root to bind. bind
 * finds the block's four parts by id, then binds both input includes through TpslInputBinding, so
 * each of them checks its own children before the block's binding is built.
 */
package Be;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of vertical_tpsl.xml: the take profit or stop loss block of the vertical deal
 * confirmation, its switch and, in its frame, the plain and the image style of its input.
 */
public final class TpslBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TpslInputBinding imageLayout;

    @NonNull
    public final TpslInputBinding plainLayout;

    @NonNull
    public final Switch switchView;

    @NonNull
    public final FrameLayout tpslFrame;

    /**
     * Takes input bindings already built; only bind checks that the views exist.
     */
    public TpslBinding(@NonNull LinearLayout rootView, @NonNull TpslInputBinding imageLayout, @NonNull TpslInputBinding plainLayout, @NonNull Switch switchView, @NonNull FrameLayout tpslFrame) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.plainLayout = plainLayout;
        this.switchView = switchView;
        this.tpslFrame = tpslFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpslBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpslBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the layout's root, not the parent; the addView that
        // follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vertical_tpsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpslBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The lookups run in field order and stop at the first missing view, whose id is left in
        // id for the error below.
        found: {
            id = R.id.imageLayout;
            // The two includes are found as plain Views because their bindings are made from them
            // only once all four lookups pass.
            View imageLayout = ViewBindings.findChildViewById(view, id);
            if (imageLayout == null) {
                break found;
            }
            id = R.id.plainLayout;
            View plainLayout = ViewBindings.findChildViewById(view, id);
            if (plainLayout == null) {
                break found;
            }
            id = R.id.switchView;
            Switch switchView = ViewBindings.findChildViewById(view, id);
            if (switchView == null) {
                break found;
            }
            id = R.id.tpslFrame;
            FrameLayout tpslFrame = ViewBindings.findChildViewById(view, id);
            if (tpslFrame == null) {
                break found;
            }
            // TpslInputBinding.bind may still throw here, naming a child missing inside one of the
            // inputs rather than an id of this layout; the root cast expects a LinearLayout.
            return new TpslBinding((LinearLayout) view, TpslInputBinding.bind(imageLayout), TpslInputBinding.bind(plainLayout), switchView, tpslFrame);
        }
        // getResourceName gives the full package:type/entry name of the id left by the failed
        // lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

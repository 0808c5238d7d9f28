/*
 * Wraps fragment_quantity_keyboard's FrameLayout root and its input EditText. The binding comes
 * from inflating the layout, with or without a parent, or from binding an existing view. bind
 * makes a single lookup and throws with the resource name of input when that child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of fragment_quantity_keyboard.xml: its root and the quantity field that the
 * keyboard's keys are sent to.
 */
public final class FragmentQuantityKeyboardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText input;

    public FragmentQuantityKeyboardBinding(@NonNull FrameLayout rootView, @NonNull EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuantityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuantityKeyboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated view instead of the parent, so bind receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_quantity_keyboard, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuantityKeyboardBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // With one lookup, the labeled block only sends a missing input to the shared throw below,
        // so the message names R.id.input.
        found: {
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(view, id);
            if (input == null) {
                break found;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new FragmentQuantityKeyboardBinding((FrameLayout) view, input);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

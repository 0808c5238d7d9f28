/*
 * Inflates or wraps the config fragment layout and looks up its switch by id, giving a binding
 * that holds the root layout and the switch. Both inflate overloads end in bind, which either
 * builds the binding or throws when the switch is absent, so a built binding never holds a null
 * switch.
 */
package app.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of config_fragment.xml: its root and the child views that its users read.
 */
public final class ConfigFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Switch switcher;

    public ConfigFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Switch switcher) {
        this.rootView = rootView;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind is handed the layout's own root; attaching, when
        // asked, is a separate addView on the parent.
        View root = inflater.inflate(R.layout.config_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigFragmentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Breaking out of this labelled block skips the return and reaches the throw, with id
        // still naming the view that was not found.
        found: {
            id = R.id.switcher;
            Switch switcher = ViewBindings.findChildViewById(view, id);
            if (switcher == null) {
                break found;
            }
            return new ConfigFragmentBinding((ConstraintLayout) view, switcher);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Wraps option_list.xml's LinearLayout root and its optionHeader child, kept as a plain View.
 * inflate creates the view and passes it to bind, which looks the header up before building the
 * binding and throws NullPointerException naming the id when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of option_list.xml: its root and the child views that its users read.
 */
public final class OptionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View optionHeader;

    public OptionListBinding(@NonNull LinearLayout rootView, @NonNull View optionHeader) {
        this.rootView = rootView;
        this.optionHeader = optionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params that fit
        // that parent; attachToParent then decides whether it is added.
        View root = inflater.inflate(R.layout.option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionListBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Breaking out skips the return, so the throw runs only when the header lookup failed.
        found: {
            id = R.id.optionHeader;
            View optionHeader = ViewBindings.findChildViewById(view, id);
            if (optionHeader == null) {
                break found;
            }
            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new OptionListBinding((LinearLayout) view, optionHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

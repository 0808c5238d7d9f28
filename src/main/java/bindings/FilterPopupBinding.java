/*
 * Wraps the filter popup layout as a ViewDataBinding that holds a FrameLayout root and its
 * RecyclerView list. inflate builds the tree from R.layout.filter_popup and hands the root to
 * bind. bind finds the list by id or throws with that id's resource name, then calls the
 * constructor, which passes the root on to ViewDataBinding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of filter_popup.xml: its root and the child views that its users read.
 */
public class FilterPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    public FilterPopupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        // Passes no binding component and zero observed fields to ViewDataBinding, with the root
        // as the view it manages.
        super(null, rootView, 0);
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; with attachToParent true, parent must be non-null for
        // addView below.
        View root = inflater.inflate(R.layout.filter_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterPopupBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) {
                break found;
            }
            // Reached only once list was found; the cast throws ClassCastException if the root is
            // not a FrameLayout.
            return new FilterPopupBinding((FrameLayout) view, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

package app.bindings;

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
 * View binding of tools_list.xml: its root (also named container, the root's id) and the child
 * views that its users read.
 */
public final class ToolsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView btnClearAll;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    public ToolsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView btnClearAll, @NonNull TextView btnConfirm, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.container = rootView;
        this.title = title;
        this.btnClearAll = btnClearAll;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tools_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolsListBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.btnClearAll;
            TextView btnClearAll = ViewBindings.findChildViewById(view, id);
            if (btnClearAll == null) {
                break found;
            }
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break found;
            }
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break found;
            }
            return new ToolsListBinding((ConstraintLayout) view, title, btnClearAll, btnConfirm, btnCancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

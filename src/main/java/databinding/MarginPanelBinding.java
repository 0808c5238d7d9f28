/*
 * Wraps the margin_panel layout: a FrameLayout root whose content child is itself bound as a
 * MarginPanelContentBinding. bind finds that child under the root, then hands it to the nested
 * bind. A failure at either level surfaces as the same kind of missing-id exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_panel.xml: its root and its content (the two values).
 */
public final class MarginPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MarginPanelContentBinding content;

    public MarginPanelBinding(@NonNull FrameLayout rootView, @NonNull MarginPanelContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, using parent only for layout params, and is attached only
        // on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.margin_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.content;
            // The content child is fetched as a plain View, because its own binding checks its
            // type and its children.
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                break found;
            }
            // If primaryView or secondaryView is missing inside content, the nested bind throws,
            // naming that inner id, before this binding is built.
            MarginPanelContentBinding content = MarginPanelContentBinding.bind(contentView);
            return new MarginPanelBinding((FrameLayout) view, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

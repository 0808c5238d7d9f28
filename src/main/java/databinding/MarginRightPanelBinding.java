/*
 * Binds the margin_right_panel layout by finding three child containers under a LinearLayout root
 * and binding each one with its own binding class. content goes to MarginRightPanelContentBinding.
 * expirationBlock and detailsBlock are both bound with MarginExpirationBlockBinding, so the two
 * blocks share one child structure. Lookups and nested binds run in order, and the first missing
 * id, here or inside a nested layout, ends the bind with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_right_panel.xml: the margin right panel with its price and amount ({@link #content}), its expiration block and its details block.
 */
public final class MarginRightPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MarginRightPanelContentBinding content;

    @NonNull
    public final MarginExpirationBlockBinding expirationBlock;

    /**
     * Bound with the same class as expirationBlock, so its layout must hold every child that
     * MarginExpirationBlockBinding requires.
     */
    @NonNull
    public final MarginExpirationBlockBinding detailsBlock;

    public MarginRightPanelBinding(@NonNull LinearLayout rootView, @NonNull MarginRightPanelContentBinding content, @NonNull MarginExpirationBlockBinding expirationBlock, @NonNull MarginExpirationBlockBinding detailsBlock) {
        this.rootView = rootView;
        this.content = content;
        this.expirationBlock = expirationBlock;
        this.detailsBlock = detailsBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginRightPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginRightPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.margin_right_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginRightPanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                break found;
            }
            // The nested bind runs before expirationBlock is even looked up. A missing child
            // inside content is therefore reported ahead of a missing expirationBlock.
            MarginRightPanelContentBinding content = MarginRightPanelContentBinding.bind(contentView);
            id = R.id.expirationBlock;
            View expirationBlockView = ViewBindings.findChildViewById(view, id);
            if (expirationBlockView == null) {
                break found;
            }
            MarginExpirationBlockBinding expirationBlock = MarginExpirationBlockBinding.bind(expirationBlockView);
            id = R.id.detailsBlock;
            View detailsBlockView = ViewBindings.findChildViewById(view, id);
            if (detailsBlockView == null) {
                break found;
            }
            MarginExpirationBlockBinding detailsBlock = MarginExpirationBlockBinding.bind(detailsBlockView);
            // Reached only after all three containers and their nested children are found; the
            // root must be a LinearLayout for this cast.
            return new MarginRightPanelBinding((LinearLayout) view, content, expirationBlock, detailsBlock);
        }
        // id names the container last looked up at this level. A failure inside a nested bind
        // throws from that bind instead, naming the inner id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

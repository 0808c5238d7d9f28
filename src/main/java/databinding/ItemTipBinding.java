/*
 * Binds a tip row with a text and an info icon under a LinearLayout root. Only the three-argument
 * inflate is offered, so callers always state a parent and whether to attach. bind resolves the
 * children and throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of item_tip.xml: its root, the row's text and its info icon.
 */
public final class ItemTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView infoIcon;

    public ItemTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText, @NonNull ImageView infoIcon) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.infoIcon = infoIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below; passing true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.item_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // tipText is checked before infoIcon, so id at the throw is the first id not found.
        found: {
            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(view, id);
            if (tipText == null) {
                break found;
            }
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(view, id);
            if (infoIcon == null) {
                break found;
            }
            // The cast needs the root of the row to be a LinearLayout.
            return new ItemTipBinding((LinearLayout) view, tipText, infoIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

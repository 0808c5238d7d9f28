/*
 * Binds a layout showing that a margin asset is unavailable: a LinearLayout root with a message
 * text and a read-more view. The class extends ViewDataBinding and passes the root to that base
 * class through its constructor. inflate and bind find both children by id and throw at the first
 * one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of margin_asset_unavailable.xml: its root and the child views that its users read.
 */
public class MarginAssetUnavailableBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textUnavailableMessage;

    @NonNull
    public final View readMoreButton;

    public MarginAssetUnavailableBinding(@NonNull LinearLayout rootView, @NonNull TextView textUnavailableMessage, @NonNull View readMoreButton) {
        // The base receives no binding component, the same root, and zero as its count of observed
        // fields.
        super(null, rootView, 0);
        this.rootView = rootView;
        this.textUnavailableMessage = textUnavailableMessage;
        this.readMoreButton = readMoreButton;
    }

    /**
     * Narrows the return type to LinearLayout; this is the same object passed to the base
     * constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginAssetUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginAssetUnavailableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.margin_asset_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginAssetUnavailableBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The message is looked up first. If it is missing, the throw names textUnavailableMessage
        // without ever searching for the button.
        found: {
            id = R.id.textUnavailableMessage;
            TextView textUnavailableMessage = ViewBindings.findChildViewById(view, id);
            if (textUnavailableMessage == null) {
                break found;
            }
            id = R.id.readMoreButton;
            View readMoreButton = ViewBindings.findChildViewById(view, id);
            if (readMoreButton == null) {
                break found;
            }
            return new MarginAssetUnavailableBinding((LinearLayout) view, textUnavailableMessage, readMoreButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

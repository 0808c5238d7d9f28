/*
 * Binds the three buttons of asset_actions.xml to fields. inflate inflates the layout, optionally
 * adds it to a parent and hands the root to bind. bind finds trade_button, info_button and
 * alert_button in turn. The binding is made only when all three are found; otherwise it throws and
 * reports the first missing id.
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
 * View binding of asset_actions.xml: its root and the child views that its users read.
 */
public final class AssetActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View btnTrade;

    @NonNull
    public final View btnInfo;

    @NonNull
    public final View btnAlert;

    /**
     * Callers read the buttons as plain View fields, set once here.
     */
    public AssetActionsBinding(@NonNull LinearLayout rootView, @NonNull View btnTrade, @NonNull View btnInfo, @NonNull View btnAlert) {
        this.rootView = rootView;
        this.btnTrade = btnTrade;
        this.btnInfo = btnInfo;
        this.btnAlert = btnAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is set, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.asset_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetActionsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A break anywhere in this block skips the constructor and lands on the throw.
        found: {
            // The field names differ from the ids: btnTrade is found by trade_button, and likewise
            // for info and alert.
            id = R.id.trade_button;
            View btnTrade = ViewBindings.findChildViewById(view, id);
            if (btnTrade == null) {
                break found;
            }
            id = R.id.info_button;
            View btnInfo = ViewBindings.findChildViewById(view, id);
            if (btnInfo == null) {
                break found;
            }
            id = R.id.alert_button;
            View btnAlert = ViewBindings.findChildViewById(view, id);
            if (btnAlert == null) {
                break found;
            }
            // The view must be a LinearLayout, the layout's root type, or the cast throws.
            return new AssetActionsBinding((LinearLayout) view, btnTrade, btnInfo, btnAlert);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

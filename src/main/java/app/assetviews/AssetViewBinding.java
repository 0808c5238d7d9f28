/*
 * Binds the asset_view layout's root and its icon, name and type children to final fields, so a
 * holder can set them without looking them up again. inflate builds the view tree and hands it to
 * bind. bind looks each child up by id in turn and builds the binding only when all three are
 * found; otherwise it throws and names the first id that was missing.
 */
package app.assetviews;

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
 * View binding of asset_view.xml: the asset's icon, name and instrument type.
 */
public final class AssetViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView type;

    public AssetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name,
            @NonNull TextView type) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so the parent still supplies layout
        // params without the view being added; the addView below attaches it only on request, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.asset_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetViewBinding bind(@NonNull View view) {
        // id always holds the lookup under way, so the exception names the child that ended the
        // chain: with icon found but name missing, it names R.id.name.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.type;
                TextView type = ViewBindings.findChildViewById(view, id);
                if (type != null) {
                    // The root itself is cast to LinearLayout, so a layout with another root type
                    // fails here with a ClassCastException instead.
                    return new AssetViewBinding((LinearLayout) view, icon, name, type);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

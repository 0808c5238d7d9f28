/*
 * Wraps an inflated asset_info layout so callers reach its root LinearLayout and its four children
 * as fields instead of looking them up by id. inflate builds the view tree and hands it to bind.
 * bind finds each child in turn and builds the binding only once all are found, so every field is
 * set once and is non-null. A missing child ends in a NullPointerException that names its
 * resource.
 */
package assetinfo;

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
 * View binding of asset_info.xml: the asset's icon, name, instrument type and subtitle.
 */
public final class AssetInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final TextView subtitleView;

    public AssetInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView nameView,
            @NonNull TextView typeView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameView = nameView;
        this.typeView = typeView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so its layout params still apply, and the view is
        // added below only on request; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.asset_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetInfoBinding bind(@NonNull View view) {
        // id always holds the lookup under way, so a missing child is named in the exception
        // below; for example, when icon is found but nameView is not, the message names nameView.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
                id = R.id.typeView;
                TextView typeView = ViewBindings.findChildViewById(view, id);
                if (typeView != null) {
                    id = R.id.subtitleView;
                    TextView subtitleView = ViewBindings.findChildViewById(view, id);
                    if (subtitleView != null) {
                        return new AssetInfoBinding((LinearLayout) view, icon, nameView, typeView, subtitleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

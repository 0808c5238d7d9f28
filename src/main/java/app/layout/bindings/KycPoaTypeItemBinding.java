package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.kyc.R;

/**
 * View binding of kyc_poa_type_item.xml: its root and the child views that its users read.
 */
public final class KycPoaTypeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView poaTypeName;

    @NonNull
    public final LinearLayout poaTypeContainer;

    public KycPoaTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView poaTypeName, @NonNull LinearLayout poaTypeContainer) {
        this.rootView = rootView;
        this.poaTypeName = poaTypeName;
        this.poaTypeContainer = poaTypeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KycPoaTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KycPoaTypeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kyc_poa_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KycPoaTypeItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.poaTypeName;
            TextView poaTypeName = ViewBindings.findChildViewById(view, id);
            if (poaTypeName == null) {
                break found;
            }
            // The row's root is its container (the layout's root carries the id poaTypeContainer).
            LinearLayout poaTypeContainer = (LinearLayout) view;
            return new KycPoaTypeItemBinding((LinearLayout) view, poaTypeName, poaTypeContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

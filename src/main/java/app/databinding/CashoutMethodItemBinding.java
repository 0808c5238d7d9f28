/*
 * Binds a row's root LinearLayout, its icon ImageView and its name TextView. inflate builds the
 * layout and hands it to bind. bind looks up the icon before the name and reports the first one
 * missing in a NullPointerException with its resource name.
 */
package app.databinding;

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
 * View binding of cashout_method_item.xml: its root and the child views that its users read.
 */
public final class CashoutMethodItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cashoutMethodIcon;

    @NonNull
    public final TextView cashoutMethodName;

    /**
     * The icon comes before the root in this constructor, unlike the other bindings here. Any
     * caller must keep that order, as bind does.
     */
    public CashoutMethodItemBinding(@NonNull ImageView cashoutMethodIcon, @NonNull LinearLayout rootView, @NonNull TextView cashoutMethodName) {
        this.cashoutMethodIcon = cashoutMethodIcon;
        this.rootView = rootView;
        this.cashoutMethodName = cashoutMethodName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutMethodItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cashout_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutMethodItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.cashoutMethodIcon;
            ImageView cashoutMethodIcon = ViewBindings.findChildViewById(view, id);
            if (cashoutMethodIcon == null) {
                break found;
            }
            // Reached only when the icon was found; id now names the name view for the error.
            id = R.id.cashoutMethodName;
            TextView cashoutMethodName = ViewBindings.findChildViewById(view, id);
            if (cashoutMethodName == null) {
                break found;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException before any
            // binding exists.
            return new CashoutMethodItemBinding(cashoutMethodIcon, (LinearLayout) view, cashoutMethodName);
        }
        // The message is the fixed prefix followed by the resource name of the id that failed,
        // such as the name view's when only the icon was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds deal_info's LinearLayout root to an icon, three text views and a plain pnl view. inflate
 * creates the layout and bind runs five lookups in a fixed order: icon, title, subtitle, value,
 * pnl. It stops at the first child that is absent. Because id is updated before every lookup, the
 * exception names exactly that child. For example, with icon and title present but subtitle
 * absent, the message carries the resource name of R.id.subtitle.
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
 * View binding of deal_info.xml: its root and the child views that its users read.
 */
public final class DealInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;

    @NonNull
    public final View pnl;

    public DealInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView value, @NonNull View pnl) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.pnl = pnl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DealInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new view instead of the parent, while the parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.deal_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealInfoBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // break found skips the constructor and lands on the throw below. The block cannot finish
        // normally, because it ends in a return.
        found: {
            id = R.id.icon;
            // The result is cast to the declared type at this assignment, so a child with this id
            // that is not an ImageView throws ClassCastException rather than breaking out.
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break found;
            }
            id = R.id.pnl;
            View pnl = ViewBindings.findChildViewById(view, id);
            if (pnl == null) {
                break found;
            }
            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new DealInfoBinding((LinearLayout) view, icon, title, subtitle, value, pnl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Extends the base item binding with one more required child, the swap-schedule info button, in
 * the same item layout. bind first lets the base binding resolve its views. It then looks up the
 * button and builds a binding that carries the base's views plus the button; if the button is
 * absent, it throws and names the button's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * The swap history sheet as the swap-schedule action reads it: the base views and the schedule info button.
 */
public class ItemBinding extends items.ItemBinding {
    @NonNull
    public final View swapScheduleInfoBtn;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView description, @NonNull TextView label, @NonNull TextView title, @NonNull ImageView image, @NonNull RelativeLayout asset, @NonNull View swapScheduleInfoBtn) {
        super(rootView, subtitle, description, label, title, image, asset);
        this.swapScheduleInfoBtn = swapScheduleInfoBtn;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This shorthand has no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the parent's layout params still apply;
        // the addView below is the only attach, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // The base's views are resolved first and reused in the constructor call below, so only
        // the button is looked up here.
        items.ItemBinding base = items.ItemBinding.bind(view);
        int id = 0;
        found: {
            id = R.id.swapScheduleInfoBtn;
            View swapScheduleInfoBtn = ViewBindings.findChildViewById(view, id);
            // A missing button breaks out of the labelled block, so control falls to the throw
            // while id still holds the button's id.
            if (swapScheduleInfoBtn == null) {
                break found;
            }
            return new ItemBinding(base.getRoot(), base.subtitle, base.description, base.label, base.title, base.image, base.asset, swapScheduleInfoBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

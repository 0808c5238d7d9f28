/*
 * Extends the shared item binding with three views of a swap history sheet: a list, a quantity
 * text and a position id text. bind first lets the base class bind the same view, then looks up
 * the three extra children. It passes the base's root and seven views, together with the three new
 * ones, to the super constructor, so the result can be used wherever the base binding is expected.
 * The inflate overloads all end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * The swap history sheet: its list, quantity and position id, besides the views that the shared observers read through the base bindings.
 */
public final class ItemBinding extends app.binding.ItemBinding {
    @NonNull
    public final RecyclerView swapList;

    @NonNull
    public final TextView assetQuantity;

    @NonNull
    public final TextView positionId;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView description, @NonNull TextView label, @NonNull TextView title, @NonNull ImageView image, @NonNull RelativeLayout asset, @NonNull View swapScheduleInfoBtn, @NonNull RecyclerView swapList, @NonNull TextView assetQuantity, @NonNull TextView positionId) {
        super(rootView, subtitle, description, label, title, image, asset, swapScheduleInfoBtn);
        this.swapList = swapList;
        this.assetQuantity = assetQuantity;
        this.positionId = positionId;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must not be null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // The base bind runs before any lookup here, so whatever it throws for its own views
        // reaches the caller ahead of these checks.
        app.binding.ItemBinding base = app.binding.ItemBinding.bind(view);
        // Holds the id of the lookup under way, so the error below can name the missing view.
        int id = 0;
        found: {
            id = R.id.swapList;
            RecyclerView swapList = ViewBindings.findChildViewById(view, id);
            if (swapList == null) {
                break found;
            }
            id = R.id.assetQuantity;
            TextView assetQuantity = ViewBindings.findChildViewById(view, id);
            if (assetQuantity == null) {
                break found;
            }
            id = R.id.positionId;
            TextView positionId = ViewBindings.findChildViewById(view, id);
            if (positionId == null) {
                break found;
            }
            // Argument order must match the constructor: first the base's root and seven views, in
            // the order the super constructor takes them, then the three found here.
            return new ItemBinding(base.getRoot(), base.subtitle, base.description, base.label, base.title, base.image, base.asset, base.swapScheduleInfoBtn, swapList, assetQuantity, positionId);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

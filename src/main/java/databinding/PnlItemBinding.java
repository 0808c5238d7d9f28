/*
 * Extends the app.databinding PnlItemBinding, which has the same simple name and so is written out
 * in full. It adds the icon of pnl_item and exposes the base's title and value views under shorter
 * names. bind lets the base bind the view first and then looks up the icon.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * A PnL row with its icon. title and value are the views that the base binding holds as titleView and valueView.
 */
public final class PnlItemBinding extends app.databinding.PnlItemBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * title and value are the same objects passed to the base constructor, so either name reaches
     * the same view.
     */
    public PnlItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView valueView, @NonNull ImageView icon) {
        super(rootView, titleView, valueView);
        this.icon = icon;
        this.title = titleView;
        this.value = valueView;
    }

    @NonNull
    public static PnlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PnlItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static PnlItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pnl_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PnlItemBinding bind(@NonNull View view) {
        // The base bind runs first, so any child the base needs is reported by it before the icon
        // is searched.
        app.databinding.PnlItemBinding base = app.databinding.PnlItemBinding.bind(view);
        int id = 0;
        found: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            // Builds a new object from the base's views rather than keeping base, which is dropped
            // after this.
            return new PnlItemBinding(base.getRoot(), base.titleView, base.valueView, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

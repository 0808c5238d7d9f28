/*
 * Binds the CFD deal panel. bind finds the totals child, binds it through CfdRightPanelTotals.bind
 * and keeps both with the root. Only the three-argument inflate exists here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/** View binding of cfd_right_panel.xml, the deal panel of CFDs, with its figures ({@link #totals}). */
public final class CfdRightPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CfdRightPanelTotals totals;

    public CfdRightPanelBinding(@NonNull LinearLayout rootView, @NonNull CfdRightPanelTotals totals) {
        this.rootView = rootView;
        this.totals = totals;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfdRightPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cfd_right_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfdRightPanelBinding bind(@NonNull View view) {
        // With a single child no labelled block is needed: id is set once and reused in the error.
        int id = R.id.totals;
        View totals = ViewBindings.findChildViewById(view, id);
        if (totals == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // CfdRightPanelTotals.bind can still throw its own NullPointerException, naming a missing
        // figure, after this check passes. The root must be a LinearLayout.
        return new CfdRightPanelBinding((LinearLayout) view, CfdRightPanelTotals.bind(totals));
    }
}

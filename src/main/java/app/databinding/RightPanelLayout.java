/*
 * Binds the views of right_panel_layout to a LinearLayout root that already exists. Unlike the
 * other bindings here it has no inflate, so bind is the only way to get one. bind looks up seven
 * children one by one: the chart container and chart view, the two collapsible sections, the copy
 * target, and the notice icon and label. It builds the binding only when all of them are present.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of right_panel_layout.xml, the common part of the trade room's right panels: the
 * notice, the small chart, and the figures that can be copied.
 */
public final class RightPanelLayout implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout chartContainer;

    @NonNull
    public final View chartView;

    @NonNull
    public final LinearLayout collapsibleBottom;

    @NonNull
    public final LinearLayout collapsibleTop;

    @NonNull
    public final TextView copyTarget;

    @NonNull
    public final TextView noticeIcon;

    @NonNull
    public final TextView noticeLabel;

    public RightPanelLayout(@NonNull LinearLayout rootView, @NonNull FrameLayout chartContainer, @NonNull View chartView, @NonNull LinearLayout collapsibleBottom, @NonNull LinearLayout collapsibleTop, @NonNull TextView copyTarget, @NonNull TextView noticeIcon, @NonNull TextView noticeLabel) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
        this.chartView = chartView;
        this.collapsibleBottom = collapsibleBottom;
        this.collapsibleTop = collapsibleTop;
        this.copyTarget = copyTarget;
        this.noticeIcon = noticeIcon;
        this.noticeLabel = noticeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view given must be the LinearLayout root itself, not a parent of it, since it is both
     * searched for children and cast to LinearLayout.
     */
    @NonNull
    public static RightPanelLayout bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The lookups run in the order of the constructor's parameters. The first null one breaks
        // out with id still set to it, so the error names exactly that child and the later ones
        // are never searched.
        found: {
            id = R.id.chartContainer;
            FrameLayout chartContainer = ViewBindings.findChildViewById(view, id);
            if (chartContainer == null) {
                break found;
            }
            id = R.id.chartView;
            View chartView = ViewBindings.findChildViewById(view, id);
            if (chartView == null) {
                break found;
            }
            id = R.id.collapsibleBottom;
            LinearLayout collapsibleBottom = ViewBindings.findChildViewById(view, id);
            if (collapsibleBottom == null) {
                break found;
            }
            id = R.id.collapsibleTop;
            LinearLayout collapsibleTop = ViewBindings.findChildViewById(view, id);
            if (collapsibleTop == null) {
                break found;
            }
            id = R.id.copyTarget;
            TextView copyTarget = ViewBindings.findChildViewById(view, id);
            if (copyTarget == null) {
                break found;
            }
            id = R.id.noticeIcon;
            TextView noticeIcon = ViewBindings.findChildViewById(view, id);
            if (noticeIcon == null) {
                break found;
            }
            id = R.id.noticeLabel;
            TextView noticeLabel = ViewBindings.findChildViewById(view, id);
            if (noticeLabel == null) {
                break found;
            }
            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // after all seven children were found.
            return new RightPanelLayout((LinearLayout) view, chartContainer, chartView, collapsibleBottom, collapsibleTop, copyTarget, noticeIcon, noticeLabel);
        }
        // The resource name is read only on failure, so a complete set of children never touches
        // the resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

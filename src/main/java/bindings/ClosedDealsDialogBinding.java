/*
 * Wraps closed_deals_dialog.xml: a FrameLayout root with a deals list, the pnl title and turnover
 * suffix, two header frames, the collapsing header stub and the controls container. bind fetches
 * the seven children one after another and builds the binding only when all are present; the first
 * missing one ends the lookup with a NullPointerException naming its resource. The inflate
 * overloads create the view and pass it to bind, so inflated views go through the same checks as
 * bound ones.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of closed_deals_dialog.xml: its root and the child views that its users read.
 */
public final class ClosedDealsDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /** The deals' total pnl. */
    @NonNull
    public final TextView title;

    /** The deals' total turnover, beside the title. */
    @NonNull
    public final TextView titleSuffix;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final FrameLayout subheaderLayout;

    /** Keeps the header's height in the collapsing part of the dialog. */
    @NonNull
    public final View collapsingHeaderStub;

    /** The controls below the deals list. */
    @NonNull
    public final LinearLayout container;

    public ClosedDealsDialogBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView titleSuffix, @NonNull FrameLayout headerLayout, @NonNull FrameLayout subheaderLayout, @NonNull View collapsingHeaderStub, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleSuffix = titleSuffix;
        this.headerLayout = headerLayout;
        this.subheaderLayout = subheaderLayout;
        this.collapsingHeaderStub = collapsingHeaderStub;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosedDealsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params and is not added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosedDealsDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is only used for the root's layout params; attachToParent adds the root after
        // inflation.
        View root = inflater.inflate(R.layout.closed_deals_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosedDealsDialogBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Any failed lookup breaks out of this block, skipping the return below, so the throw runs
        // only on a missing child.
        found: {
            // Lookups run in this fixed order, so when several children are missing the error
            // names the earliest, for example recyclerView before title.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.titleSuffix;
            TextView titleSuffix = ViewBindings.findChildViewById(view, id);
            if (titleSuffix == null) {
                break found;
            }
            id = R.id.headerLayout;
            // A child of another type with this id fails the implicit cast to FrameLayout with
            // ClassCastException.
            FrameLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break found;
            }
            id = R.id.subheaderLayout;
            FrameLayout subheaderLayout = ViewBindings.findChildViewById(view, id);
            if (subheaderLayout == null) {
                break found;
            }
            id = R.id.collapsingHeaderStub;
            // The stub is kept as a plain View, so any view type with this id passes.
            View collapsingHeaderStub = ViewBindings.findChildViewById(view, id);
            if (collapsingHeaderStub == null) {
                break found;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break found;
            }
            // This is reached only once all seven children were found; the root is cast to
            // FrameLayout.
            return new ClosedDealsDialogBinding((FrameLayout) view, recyclerView, title, titleSuffix, headerLayout, subheaderLayout, collapsingHeaderStub, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

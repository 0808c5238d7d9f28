/*
 * Binds the tools_list layout: a header title with clear-all, confirm and cancel buttons, four
 * chart menu icons and the RecyclerView of indicators. bind looks the nine children up one by one
 * and stops at the first missing id, which the thrown message names. Both inflate overloads end in
 * bind. The root is held twice, as rootView and as container, both pointing at the same object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of tools_list.xml: its root (also named container, the root's id) and the child
 * views that its users read: the header's buttons, the chart menu's items (menu_*) and the list of
 * the indicators on the chart ([list]).
 */
public final class ToolsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from rootView in the constructor rather than looked up, because findChildViewById only
     * searches below the root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView btnClearAll;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView menuCompare;

    @NonNull
    public final ImageView menuCrosshair;

    @NonNull
    public final ImageView menuIndicators;

    @NonNull
    public final ImageView menuSymbolSwitcher;

    /**
     * Bound from R.id.toolsList, not from an id named list.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * The constructor takes no container parameter, so container always equals rootView.
     */
    public ToolsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView btnClearAll, @NonNull TextView btnConfirm, @NonNull TextView btnCancel,
            @NonNull ImageView menuCompare, @NonNull ImageView menuCrosshair,
            @NonNull ImageView menuIndicators, @NonNull ImageView menuSymbolSwitcher,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.container = rootView;
        this.title = title;
        this.btnClearAll = btnClearAll;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.menuCompare = menuCompare;
        this.menuCrosshair = menuCrosshair;
        this.menuIndicators = menuIndicators;
        this.menuSymbolSwitcher = menuSymbolSwitcher;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than parent, which
        // bind casts. The manual addView means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.tools_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolsListBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.btnClearAll;
            TextView btnClearAll = ViewBindings.findChildViewById(view, id);
            if (btnClearAll == null) {
                break found;
            }
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break found;
            }
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break found;
            }
            // The menu ids are snake_case in the layout while the fields are camelCase; the
            // mapping between them lives only in these lookups.
            id = R.id.menu_compare;
            ImageView menuCompare = ViewBindings.findChildViewById(view, id);
            if (menuCompare == null) {
                break found;
            }
            id = R.id.menu_crosshair;
            ImageView menuCrosshair = ViewBindings.findChildViewById(view, id);
            if (menuCrosshair == null) {
                break found;
            }
            id = R.id.menu_indicators;
            ImageView menuIndicators = ViewBindings.findChildViewById(view, id);
            if (menuIndicators == null) {
                break found;
            }
            id = R.id.menu_symbol_switcher;
            ImageView menuSymbolSwitcher = ViewBindings.findChildViewById(view, id);
            if (menuSymbolSwitcher == null) {
                break found;
            }
            id = R.id.toolsList;
            // If the view under toolsList is not a RecyclerView, the assignment throws
            // ClassCastException rather than breaking to the throw.
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list == null) {
                break found;
            }
            // The cast needs the layout root to be a ConstraintLayout.
            return new ToolsListBinding((ConstraintLayout) view, title, btnClearAll, btnConfirm, btnCancel,
                    menuCompare, menuCrosshair, menuIndicators, menuSymbolSwitcher, list);
        }
        // The lookups stop at the first gap. For example, if btnConfirm is missing, the message
        // names id/btnConfirm even when later menu icons are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

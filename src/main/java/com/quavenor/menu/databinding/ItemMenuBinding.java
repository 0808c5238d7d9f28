/*
 * Wraps the menu row layout item_menu. inflate builds the layout's view tree and hands its root to
 * bind. bind looks up the icon, status icon, subtitle and title by id and keeps them with the root
 * in final fields, so callers reach each child without a lookup of their own.
 */
package com.quavenor.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.menu.R;

/**
 * View binding of item_menu.xml: its root and the child views that its users read.
 */
public final class ItemMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ItemMenuBinding(@NonNull ImageView icon, @NonNull ImageView statusIcon, @NonNull TextView subtitle, @NonNull TextView title, @NonNull ConstraintLayout rootView) {
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.subtitle = subtitle;
        this.title = title;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it. Attaching stays off so that the
        // inflater returns the layout's own root rather than the parent; addView then attaches the
        // root when asked.
        View root = inflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup sets id first, so a break out of this block leaves id naming the first child
        // not found, and the lookups after it are skipped.
        found: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(view, id);
            if (statusIcon == null) {
                break found;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            // The cast holds only when view is the root of item_menu, a ConstraintLayout.
            return new ItemMenuBinding(icon, statusIcon, subtitle, title, (ConstraintLayout) view);
        }
        // Reached only by a break; getResourceName turns the failing id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Wraps the menu's balance block, layout menu_balance. inflate builds its view tree and passes the
 * root to bind, which looks up fourteen children by id and keeps them, with the root, in final
 * fields. The fields are set once in the constructor and never change, so a binding stays tied to
 * the one view tree it was built from. The children range from the showHide text and the titles to
 * a left and a right action, each with an icon, a title and a control view, plus two dividers. A
 * binding comes either from inflate or from bind on a view already inflated from this layout.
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
 * View binding of menu_balance.xml: its root and the child views that its users read.
 */
public final class MenuBalanceBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; constraintLayout, by contrast, is a child
     * looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView showHide;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView mainIcon;

    @NonNull
    public final TextView actionTitleText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView leftActionIcon;

    @NonNull
    public final TextView leftActionTitle;

    /**
     * Typed View, so the child with this id may be any kind of view; the same holds for
     * rightControl and both dividers.
     */
    @NonNull
    public final View leftControl;

    @NonNull
    public final ImageView rightActionIcon;

    @NonNull
    public final TextView rightActionTitle;

    @NonNull
    public final View rightControl;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View divider;

    public MenuBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView showHide, @NonNull ConstraintLayout constraintLayout, @NonNull TextView title, @NonNull ImageView mainIcon, @NonNull TextView actionTitleText, @NonNull TextView subtitle, @NonNull ImageView leftActionIcon, @NonNull TextView leftActionTitle, @NonNull View leftControl, @NonNull ImageView rightActionIcon, @NonNull TextView rightActionTitle, @NonNull View rightControl, @NonNull View middleDivider, @NonNull View divider) {
        this.rootView = rootView;
        this.showHide = showHide;
        this.constraintLayout = constraintLayout;
        this.title = title;
        this.mainIcon = mainIcon;
        this.actionTitleText = actionTitleText;
        this.subtitle = subtitle;
        this.leftActionIcon = leftActionIcon;
        this.leftActionTitle = leftActionTitle;
        this.leftControl = leftControl;
        this.rightActionIcon = rightActionIcon;
        this.rightActionTitle = rightActionTitle;
        this.rightControl = rightControl;
        this.middleDivider = middleDivider;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBalanceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is kept off so the inflater
        // returns the layout root itself, and addView attaches it when asked.
        View root = inflater.inflate(R.layout.menu_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBalanceBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run in the constructor's order after the root, and id is set before each one.
        // The first missing child breaks out of the block with id still naming it, and the later
        // lookups are skipped.
        found: {
            id = R.id.showHide;
            TextView showHide = ViewBindings.findChildViewById(view, id);
            if (showHide == null) {
                break found;
            }
            id = R.id.constraintLayout;
            // An inner ConstraintLayout looked up by id like the other children, unlike rootView,
            // which is view itself.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.mainIcon;
            ImageView mainIcon = ViewBindings.findChildViewById(view, id);
            if (mainIcon == null) {
                break found;
            }
            id = R.id.actionTitleText;
            TextView actionTitleText = ViewBindings.findChildViewById(view, id);
            if (actionTitleText == null) {
                break found;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break found;
            }
            id = R.id.leftActionIcon;
            ImageView leftActionIcon = ViewBindings.findChildViewById(view, id);
            if (leftActionIcon == null) {
                break found;
            }
            id = R.id.leftActionTitle;
            TextView leftActionTitle = ViewBindings.findChildViewById(view, id);
            if (leftActionTitle == null) {
                break found;
            }
            id = R.id.leftControl;
            View leftControl = ViewBindings.findChildViewById(view, id);
            if (leftControl == null) {
                break found;
            }
            id = R.id.rightActionIcon;
            ImageView rightActionIcon = ViewBindings.findChildViewById(view, id);
            if (rightActionIcon == null) {
                break found;
            }
            id = R.id.rightActionTitle;
            TextView rightActionTitle = ViewBindings.findChildViewById(view, id);
            if (rightActionTitle == null) {
                break found;
            }
            id = R.id.rightControl;
            View rightControl = ViewBindings.findChildViewById(view, id);
            if (rightControl == null) {
                break found;
            }
            id = R.id.middleDivider;
            View middleDivider = ViewBindings.findChildViewById(view, id);
            if (middleDivider == null) {
                break found;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break found;
            }
            // The root goes first here, then the children in lookup order; the cast needs view to
            // be menu_balance's root, a ConstraintLayout.
            return new MenuBalanceBinding((ConstraintLayout) view, showHide, constraintLayout, title, mainIcon, actionTitleText, subtitle, leftActionIcon, leftActionTitle, leftControl, rightActionIcon, rightActionTitle, rightControl, middleDivider, divider);
        }
        // Reached only through a break. For example, if leftControl is absent, every lookup before
        // it succeeds, id holds R.id.leftControl, and the message ends with that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

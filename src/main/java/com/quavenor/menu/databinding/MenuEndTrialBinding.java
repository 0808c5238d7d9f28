/*
 * Wraps layout menu_end_trial, whose binding keeps only the root view. inflate builds the tree and
 * bind wraps its root; no children are looked up, so there is no missing-view error.
 */
package com.quavenor.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavenor.menu.R;

/**
 * View binding of menu_end_trial.xml: its root and the child views that its users read.
 */
public final class MenuEndTrialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MenuEndTrialBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuEndTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuEndTrialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching is done by addView so that bind gets the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.menu_end_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuEndTrialBinding bind(@NonNull View view) {
        {
            // The cast needs view to be the layout's root, a ConstraintLayout.
            return new MenuEndTrialBinding((ConstraintLayout) view);
        }
    }
}

/*
 * Binds the reminder layout: inflate creates its root and attaches it to the parent only when
 * asked. Bind then finds the reminder container by id, and throws with the id's resource name when
 * it is missing.
 */
package com.quavenor.ixvelin.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of ixvelin_selected.xml: its root and the container of the reminder.
 */
public final class IxveLinSelectedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout proSelectedContainer;

    public IxveLinSelectedBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout proSelectedContainer) {
        this.rootView = rootView;
        this.proSelectedContainer = proSelectedContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxveLinSelectedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it, not the parent, is returned and handed to
        // bind.
        View root = inflater.inflate(R.layout.ixvelin_selected, parent, false);
        // With attachToParent true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxveLinSelectedBinding bind(@NonNull View view) {
        LinearLayout proSelectedContainer = ViewBindings.findChildViewById(view, R.id.proSelectedContainer);
        if (proSelectedContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.proSelectedContainer));
        }
        // The root must be a FrameLayout for the cast to hold.
        return new IxveLinSelectedBinding((FrameLayout) view, proSelectedContainer);
    }
}

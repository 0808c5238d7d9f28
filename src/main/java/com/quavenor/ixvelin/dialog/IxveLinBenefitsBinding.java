/*
 * Binds the benefits layout to typed fields. Inflate creates the layout's root and attaches it
 * only when asked. Bind looks up each required child by id and fails at once when one is missing.
 * The nested top row is bound through its own binding, so the avatar is reached as
 * topRow.proBenefitsAvatar.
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
 * View binding of ixvelin_benefits.xml: its root, the container of the benefits and its top row.
 */
public final class IxveLinBenefitsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout proBenefitsContainer;

    /** The top row, with the user's avatar. */
    @NonNull
    public final IxveLinBenefitsTopRowBinding topRow;

    public IxveLinBenefitsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout proBenefitsContainer,
                                  @NonNull IxveLinBenefitsTopRowBinding topRow) {
        this.rootView = rootView;
        this.proBenefitsContainer = proBenefitsContainer;
        this.topRow = topRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxveLinBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, while
        // the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.ixvelin_benefits, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxveLinBenefitsBinding bind(@NonNull View view) {
        LinearLayout proBenefitsContainer = ViewBindings.findChildViewById(view, R.id.proBenefitsContainer);
        if (proBenefitsContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.proBenefitsContainer));
        }
        // The top row is found as a plain view because its own binding checks its children and
        // root type.
        View topRowView = ViewBindings.findChildViewById(view, R.id.topRow);
        if (topRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.topRow));
        }
        IxveLinBenefitsTopRowBinding topRow = IxveLinBenefitsTopRowBinding.bind(topRowView);
        // The root must be a FrameLayout; any other root fails the cast.
        return new IxveLinBenefitsBinding((FrameLayout) view, proBenefitsContainer, topRow);
    }
}

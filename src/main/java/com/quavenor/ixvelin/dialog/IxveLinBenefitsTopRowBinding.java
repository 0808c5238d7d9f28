/*
 * Binds the benefits dialog's top row: bind finds the avatar image among the row's children and
 * wraps both in typed fields. It throws with the missing id's resource name when the avatar is
 * absent.
 */
package com.quavenor.ixvelin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of ixvelin_benefits_top_row.xml: the top row of the benefits dialog, with the
 * user's avatar.
 */
public final class IxveLinBenefitsTopRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView proBenefitsAvatar;

    public IxveLinBenefitsTopRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView proBenefitsAvatar) {
        this.rootView = rootView;
        this.proBenefitsAvatar = proBenefitsAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxveLinBenefitsTopRowBinding bind(@NonNull View view) {
        ImageView proBenefitsAvatar = ViewBindings.findChildViewById(view, R.id.proBenefitsAvatar);
        if (proBenefitsAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.proBenefitsAvatar));
        }
        // The view passed in must itself be a LinearLayout, since it becomes the root; the
        // benefits binding passes the view it found under topRow.
        return new IxveLinBenefitsTopRowBinding((LinearLayout) view, proBenefitsAvatar);
    }
}

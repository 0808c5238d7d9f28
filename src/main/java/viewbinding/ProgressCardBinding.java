/*
 * Holds typed references to the views of a progress card layout so callers can reach them without
 * lookups. The constructor receives the inflated views positionally and stores the root and six
 * child views in fields. getRoot returns the outer ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView supportingTextView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final View verticalDivider;

    public ProgressCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull TextView supportingTextView, @NonNull TextView textView2, @NonNull ConstraintLayout container, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull View divider, @NonNull ImageView iconView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View verticalDivider, @NonNull TextView textView8) {
        this.rootView = constraintLayout;
        this.supportingTextView = supportingTextView;
        this.container = container;
        this.divider = divider;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

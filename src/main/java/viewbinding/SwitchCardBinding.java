/*
 * Holds typed references to the views of a card with a switch, so callers reach them without
 * lookups. It stores the root and seven child views, among them the SwitchCompat, progress bar and
 * title. getRoot returns the outer ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class SwitchCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    public SwitchCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull TextView labelView, @NonNull ConstraintLayout container, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull View divider, @NonNull ImageView iconView, @NonNull TextView textView4, @NonNull SwitchCompat switchView, @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView titleView, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageView imageView3, @NonNull TextView textView7) {
        this.rootView = constraintLayout;
        this.labelView = labelView;
        this.container = container;
        this.divider = divider;
        this.iconView = iconView;
        this.switchView = switchView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

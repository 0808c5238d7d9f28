/*
 * Holds a ConstraintLayout root with a title TextView, a subtitle TextView and a divider view, all
 * supplied by the caller. There is no bind method, so nothing is looked up or checked when the
 * binding is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextViewsLayoutBinding implements ViewBinding {
    @NonNull 
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters run divider, title, subtitle, root, unlike the field order. The divider
     * accepts any View, so swapping it with the root still compiles.
     */
    public TwoTextViewsLayoutBinding(@NonNull View divider,
                                     @NonNull TextView titleText,
                                     @NonNull TextView subtitleText,
                                     @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

/*
 * Binding for a label layout made of a ConstraintLayout root and its label TextView, both supplied
 * by the caller. It has no static bind, so building it does no lookup or presence check.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LabelLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Returns the ConstraintLayout root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

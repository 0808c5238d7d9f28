/*
 * Pairs a ConstraintLayout root with the binding of a nested progress overlay, so the overlay's
 * views are reached through progressPanel while getRoot returns the outer root.
 */
package app.layout.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressOverlayBinding progressPanel;

    public NestedProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressOverlayBinding progressPanel) {
        this.rootView = rootView;
        this.progressPanel = progressPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

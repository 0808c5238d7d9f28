/*
 * Ties the dialog_overlay layout's root to a typed binding that has no child fields. inflate
 * builds the layout and hands its root to bind, and DialogBinding also calls bind on the overlay
 * child it finds.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of dialog_overlay.xml: its root and the child views that its users read.
 */
public final class DialogOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DialogOverlayBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOverlayBinding bind(@NonNull View view) {
        {
            // With no children to look up, bind cannot report a missing view. It only casts the
            // root, so a root that is not a FrameLayout fails with ClassCastException.
            return new DialogOverlayBinding((FrameLayout) view);
        }
    }
}

/*
 * Ties the dialog layout's views to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds the overlay child and wraps it in its own DialogOverlayBinding, then finds
 * the panel. If either child is missing, bind throws an exception naming that child's resource.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of dialog.xml: its root and the child views that its users read.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DialogOverlayBinding overlay;

    @NonNull
    public final View panel;

    public DialogBinding(@NonNull FrameLayout rootView, @NonNull DialogOverlayBinding overlay, @NonNull View panel) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.panel = panel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflation. The root is added by hand when
     * attachToParent is set, which then needs a non-null parent.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(view, id);
            if (overlayView == null) {
                break found;
            }
            // The overlay view gets its own binding object, whose bind casts it to FrameLayout.
            DialogOverlayBinding overlay = DialogOverlayBinding.bind(overlayView);
            id = R.id.panel;
            View panel = ViewBindings.findChildViewById(view, id);
            if (panel == null) {
                break found;
            }
            // The root is cast to FrameLayout, so only views of that class can be bound.
            return new DialogBinding((FrameLayout) view, overlay, panel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

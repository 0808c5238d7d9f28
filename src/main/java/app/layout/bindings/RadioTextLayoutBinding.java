/*
 * Binds a row layout with a ConstraintLayout root, a radio button and a title text view to typed
 * fields. bind finds the radio button first, then the title. It casts the root and stores it
 * twice, so a binding from bind returns the same view from getItemLayout and getRoot. A missing
 * child makes bind throw a NullPointerException naming that child's resource.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavenor.R;

public final class RadioTextLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;

    public RadioTextLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RadioButton radioButton,
                                  @NonNull ConstraintLayout container,
                                  @NonNull TextView titleView) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.container = container;
        this.titleView = titleView;
    }

    /** The whole row, which takes the row's clicks: the root, as {@link #container} is. */
    @NonNull
    public ConstraintLayout getItemLayout() {
        return container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioTextLayoutBinding bind(@NonNull View view) {
        // Holds the ID being searched for, so the exception names the radio button if it is
        // missing and the title view otherwise.
        int id = R.id.radioButton;
        RadioButton radioButton = ViewBindings.findChildViewById(view, R.id.radioButton);
        if (radioButton != null) {
            // The cast runs only after the radio button is found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
            if (titleView != null) {
                return new RadioTextLayoutBinding(container, radioButton, container, titleView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}

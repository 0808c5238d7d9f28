/*
 * A view-binding holder for a form layout with a ConstraintLayout root, giving code typed access
 * to two icons, a text input, a spacer and a row of buttons. It has no bind or inflate method, so
 * the caller must look up every view and pass it to the constructor. getRoot returns the root
 * given there.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Space spacer;
    @NonNull
    public final LinearLayout buttonRow;

    public FormBinding(@NonNull ConstraintLayout rootView,
                       @NonNull ImageView firstDecoration,
                       @NonNull RadioGroup radioGroup,
                       @NonNull ImageView firstIcon,
                       @NonNull ImageView secondIcon,
                       @NonNull EditText inputField,
                       @NonNull Space spacer,
                       @NonNull LinearLayout buttonRow) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.inputField = inputField;
        this.spacer = spacer;
        this.buttonRow = buttonRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Wraps an already inflated button block, a FrameLayout root holding a button layout, its text and
 * a progress bar, in typed references. There is no inflate, so the view must come from elsewhere,
 * as it does when PhoneInputBinding.bind passes its buttons child.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of phone_input_buttons.xml: the continue button with its text and the progress
 * shown in its place while a request runs.
 */
public final class PhoneInputButtonsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout buttonLayout;

    @NonNull
    public final ProgressBar buttonProgress;

    @NonNull
    public final TextView buttonText;

    public PhoneInputButtonsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonLayout,
            @NonNull ProgressBar buttonProgress, @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.buttonProgress = buttonProgress;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputButtonsBinding bind(@NonNull View view) {
        // Updated before each of the three lookups, so the throw below can name whichever child
        // was not found first.
        int id = 0;
        found: {
            id = R.id.button_layout;
            FrameLayout buttonLayout = ViewBindings.findChildViewById(view, id);
            if (buttonLayout == null) {
                break found;
            }
            id = R.id.button_progress;
            ProgressBar buttonProgress = ViewBindings.findChildViewById(view, id);
            if (buttonProgress == null) {
                break found;
            }
            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(view, id);
            if (buttonText == null) {
                break found;
            }
            // The cast comes last: a root of another class gets through the lookups and then fails
            // with ClassCastException.
            return new PhoneInputButtonsBinding((FrameLayout) view, buttonLayout, buttonProgress, buttonText);
        }
        // The message carries the full resource name, such as that of button_progress, so it
        // points at an id of this layout even when the call came from PhoneInputBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

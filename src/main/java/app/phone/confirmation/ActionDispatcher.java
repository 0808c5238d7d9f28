/*
 * Runnable that chooses one of four actions by the integer variant given at construction, casting
 * the stored target and argument to the types that branch expects. Variants 0, 1 and 2 pass the
 * pair to static helpers on other classes. Every other value, negative ones included, takes the
 * default branch, which copies an edit field's text into a phone input fragment. A variant paired
 * with the wrong objects fails with ClassCastException only when run() executes, not when the
 * dispatcher is built.
 */
package app.phone.confirmation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;

import com.quavenor.core.ui.widget.IQTextInputEditText;
import com.quavenor.phoneconfirmation.input.PhoneInputFragment;
import com.jumio.datadog.utils.LifecycleHandler;

public final class ActionDispatcher implements Runnable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ActionDispatcher(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.variant) {
            case 0:
                LifecycleHandler.b((AppCompatActivity) target, (LifecycleHandler) argument);
                return;
            case 1:
                CameraX.a((CameraX) target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 2:
                ViewTransition.a((ViewTransition) target, (View[]) argument);
                return;
            default:
                // stores the entered text in the fragment and moves the cursor to its end
                PhoneInputFragment.Companion companion = PhoneInputFragment.Companion;
                IQTextInputEditText editText = (IQTextInputEditText) target;
                String text = String.valueOf(editText.getText());
                ((PhoneInputFragment) argument).phoneInput = text;
                editText.setSelection(text.length());
                return;
        }
    }
}
